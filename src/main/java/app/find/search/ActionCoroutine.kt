/*
 * Packs four unrelated coroutine bodies into one suspend function object. The constructor that is
 * called fixes kind and fills the shared untyped fields payload, flag, extra0, extra1 and extra2.
 * invoke casts those fields back to the types its branch expects, so each branch depends on its
 * matching constructor having filled them. Kind 0 resets a place search view model's state under
 * its mutex, and kind 1 checks a selected map place and returns it. Kind 2 gathers battery
 * readings from one of three sources before handing them to the use case, and any other kind runs
 * a database call on a given context.
 */
package app.find.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import app.data.Database
import app.device.usecase.DeviceBatteryUseCase
import app.find.repository.D2dRepositoryImpl
import app.geo.AppGeolocation
import app.log.AppLogger
import app.logmask.LogMasker
import app.device3.DevicePresenceResolver
import app.status.SearchStatus
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DetailDataBattery
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.PresenceType
import com.samsung.android.app.find.ui.data.PlaceResult
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// Coroutine bodies for several call sites; kind selects which one runs.
class ActionCoroutine : suspend (CoroutineScope) -> Any? {
	/**
	 * Branch selector: 0 to 2 pick the branch of the matching constructor, and 3, set only by the
	 * database constructor, falls to the else branch.
	 */
	private val kind: Int
	private val flag: Boolean
	private val payload: Any?
	private val extra0: Any?
	private val extra1: Any?
	private val extra2: Boolean

	constructor(viewModel: PlaceSearchViewModel, keepKeyword: Boolean) { kind = 0; payload = viewModel; flag = keepKeyword; extra0 = null; extra1 = null; extra2 = false }
	constructor(fragment: MapSearchFragment, keepCategories: Boolean) { kind = 1; payload = fragment; flag = keepCategories; extra0 = null; extra1 = null; extra2 = false }
	/**
	 * Kind 2 stores ownDevice in extra2 and useD2d in flag. ownDevice is checked first, so it wins
	 * when both are true.
	 */
	constructor(ownDevice: Boolean, useCase: DeviceBatteryUseCase, useD2d: Boolean, device: DeviceModel, batteries: List<DetailDataBattery>?) { kind = 2; extra2 = ownDevice; extra0 = useCase; flag = useD2d; extra1 = device; payload = batteries }
	/**
	 * Kind 3 keeps firstFlag in extra2 and secondFlag in flag, and they reach perform in that
	 * order.
	 */
	constructor(context: CoroutineContext, database: Database, firstFlag: Boolean, secondFlag: Boolean, block: (Any?) -> Any?) { kind = 3; extra0 = context; extra1 = database; extra2 = firstFlag; flag = secondFlag; payload = block }

	@Suppress("UNCHECKED_CAST")
	override suspend fun invoke(scope: CoroutineScope): Any? {
		when (kind) {
			// reset the search state
			0 -> {
				val viewModel = payload as PlaceSearchViewModel
				// Holding the mutex keeps the read of the current value and the emit from
				// interleaving with other code that holds the same lock.
				viewModel.mutex.withLock {
					val state = viewModel._state
					val newState = state.value.copy(keyword = "", places = emptyList(), status = SearchStatus.Initial)
					// editedKeyword is set after copy, so it is carried over only when flag is
					// true and is cleared otherwise.
					newState.editedKeyword = if (flag) viewModel._state.value.editedKeyword else ""
					state.emit(newState)
				}
				return Unit
			}
			// check the selected place and hand it back to the calling activity
			1 -> {
				val fragment = payload as MapSearchFragment
				// The done menu stays disabled unless the place is accepted. A missing selection
				// returns here with the menu still off.
				fragment.setDoneMenuEnabled(false)
				val place = fragment.placeSearchViewModel.selectedPlace.value ?: return Unit
				val checkResult = fragment.placeSearchViewModel.geoRepository.isInWashingtonState(AppGeolocation(place.latitude, place.longitude))
				checkResult.onSuccess { inWashingtonState ->
					if (inWashingtonState) {
						AppLogger.logInfo("MapSearchFragment", "saveGeofencingPlace", "This address is in washington state.")
						fragment.showConfirmDialog(R.string.place_failed_iwin)
					} else if (fragment.x()) {
						// When flag is false, the copy drops categories and name is assigned again
						// from the original place.
						val selected = if (flag) place else place.copy(categories = null).apply { name = place.name }
						AppLogger.logInfo(
							"MapSearchFragment",
							"setPlaceResult",
							">> HIT <<"
						)
						val activity: Activity = fragment.requireActivity()
						val intent = Intent()
						intent.putExtra(
							"place_data",
							PlaceResult(
								selected.name,
								selected.latitude,
								selected.longitude,
								selected.radius,
								selected.address,
								selected.description,
								selected.categories
							)
						)
						// RESULT_OK with the place_data extra is set before exit, so the calling
						// activity receives the place.
						activity.setResult(Activity.RESULT_OK, intent)
						fragment.setDoneMenuEnabled(true)
						fragment.exitHandler.exit()
					}
				}
				// Any failure of the check shows a dialog instead of returning a place.
				checkResult.onFailure { fragment.showConfirmDialog(R.string.place_failed_memo) }
				return Unit
			}
			// request the battery state of one device
			2 -> {
				val useCase = extra0 as DeviceBatteryUseCase
				val device = extra1 as DeviceModel
				// Source order: ownDevice reads this phone's capacity directly. Otherwise, useD2d
				// false uses the cached list, and useD2d true asks the D2D repository.
				val batteries: List<DetailDataBattery> = if (extra2) {
					val batteryManager = useCase.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
					listOf(
						DetailDataBattery(
							value = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY),
							collectedAt = System.currentTimeMillis()
						)
					)
				} else if (!flag) {
					val cached = payload as List<DetailDataBattery>?
					suspendCoroutine { continuation ->
						// an online VR device whose first battery reads 0 gets an empty list
						val hide = device.deviceType == DeviceType.VR &&
							DevicePresenceResolver.resolve(useCase.presenceSource, device.deviceId, device.deviceType.isWearableDevice(), 4).firstOrNull() == PresenceType.ONLINE &&
							cached?.firstOrNull()?.value == 0
						// Example: a VR device resolved as ONLINE whose cache is [value 0] resumes
						// with an empty list. A null cache also yields an empty list.
						continuation.resume(if (hide) emptyList() else cached ?: emptyList())
					}
				} else {
					val hashId = device.hashId
					val deviceType = device.deviceType
					suspendCoroutine { continuation ->
						val repository = useCase.d2dRepository as D2dRepositoryImpl
						// The request is made only for a hash id found in the repository's current
						// device list. Otherwise the result is an empty list at once.
						if (repository.d2dDevices.value.firstOrNull { it.hashId == hashId } != null) {
							repository.requestBattery(hashId, deviceType) { continuation.resume(it) }
						} else {
							continuation.resume(emptyList())
						}
					}
				}
				// Whatever list was chosen, possibly empty, goes with the device to
				// collectBatteries. Its result is logged with a masked device id and returned.
				val result = useCase.collectBatteries(device, batteries)
				AppLogger.logInfo(
					"RequestSpecificDeviceBatteryUseCase",
					"requestSpecificDeviceBattery",
					"deviceId: {" + LogMasker.mask(device.deviceId, false) + ", result : " + result
				)
				return result
			}
			// run the block on the given context
			else -> {
				val database = extra1 as Database
				val block = payload as (Any?) -> Any?
				return withContext(extra0 as CoroutineContext) { database.perform(block, extra2, flag) }
			}
		}
	}
}
