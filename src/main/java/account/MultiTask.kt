/*
 * Holds three captured values and an integer selector, and each call casts those values and its
 * single argument to the types the chosen branch expects before running that branch. The branches
 * do the following: clear a cancelled service request, hand entity application to DAO helpers with
 * a DbConnection, attach an observer to a fragment's view lifecycle, set a ring dialog's subtitle
 * from an error code, push a decrypted location into the item list, keep a found-state switch in
 * step with connectivity, and turn a ring result JSON into RingState values. Kinds 1 and 2 return
 * their helper's result and every other branch returns Unit. Captured values of the wrong type
 * fail at the cast.
 */
package account

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.fragment.app.z_2
import androidx.lifecycle.A_2
import androidx.lifecycle.s_2
import app.data.DeviceDaoImpl
import app.data.LocalLocationDaoImpl
import app.db.DbConnection
import app.detail.DetailCallback
import app.device.detail.DetailSwitchHolder
import app.device.ui.FoundState
import app.entity.LocalDeviceEntity
import app.entity.LocationEntity
import app.error.NearbyErrorCode
import app.find.items.ItemOwnerInfo
import app.find.items.ItemRingDialogFragment
import app.find.items.ItemUiUpdateAction
import app.find.items.ItemsFragment
import app.find.repository.RingRepositoryImpl
import app.find.repository.SuspendTask
import app.finddevice.model.FindLocation
import app.log.Logger2
import app.navigation.BackStackEntry
import app.ui.ObserverHolder
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView
import com.samsung.android.app.find.ui.widget.SwitchItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback shared by several call sites; [kind] selects which behaviour runs
 * with the captured [first], [second] and [third] values.
 */
class MultiTask(
        val first: Any?,
        val second: Any?,
        val third: Any?,
        val kind: Int)
    : (Any?) -> Any? {

    /**
     * The ring state is stored as third and kind 7 falls into the else branch.
     */
    constructor(
            ringRepository: RingRepositoryImpl,
            deviceModel: DeviceModel,
            ringState: String?,
            operationId: String?) : this(ringRepository, deviceModel, ringState, 7)

    /**
     * The argument p means something different for each kind: it is unused for 0, a DbConnection
     * for 1 and 2, a nullable lifecycle owner for 3, an error code for 4, a decrypted location for
     * 5, the switch's new checked state for 6, and the raw result string otherwise.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val requestType = first as RequestType?
                val serviceConnection = second as SaServiceConnection
                val tokenType = third as TokenType?
                Logger2.logError("SAServiceConnection", "onCancellation", requestType.toString())
                // After cancellation the pending response is dropped and the callback keyed by the
                // possibly null token type is removed, so the request has no response or callback
                // left.
                serviceConnection.pendingResponse = null
                serviceConnection.callbacks.remove(tokenType)
                Unit
            }
            // The captured DAO, list and array go to the static helper with the connection, and
            // its return value is passed back unchanged instead of Unit.
            1 -> DeviceDaoImpl.applyEntities(first as DeviceDaoImpl, second as List<LocalDeviceEntity>, third as Array<LocalDeviceEntity>, p as DbConnection)
            2 -> LocalLocationDaoImpl.applyEntities(first as LocalLocationDaoImpl, second as List<LocationEntity>, third as Array<LocationEntity>, p as DbConnection)
            3 -> {
                val observerFragment = first as ObserverHolder
                val fragment = second as z_2
                val backStackEntry = third as BackStackEntry
                val lifecycleOwner = p as A_2?
                // A pending operation for this fragment's tag means it is in transition
                val isPending = observerFragment.pairs.any { it.first == fragment.E }
                // A null owner or a matching pending pair skips the whole attach step, so no
                // observer is added while the fragment's tag is in transition.
                if (lifecycleOwner != null && !isPending) {
                    val viewLifecycleOwner = fragment.u()
                    viewLifecycleOwner.d()
                    val lifecycle = viewLifecycleOwner.e
                    // The observer is added only when the state compares at or above s_2.CREATED;
                    // below that nothing is attached and no later retry happens here.
                    if (lifecycle.d.compareTo(s_2.CREATED) >= 0) {
                        // The observer comes from the holder's factory for this back stack entry
                        // and is cast to androidx.lifecycle.z_2 before being added.
                        lifecycle.a(observerFragment.factory(backStackEntry) as androidx.lifecycle.z_2)
                    }
                }
                Unit
            }
            4 -> {
                val trackerbld = first as ItemRingDialogFragment
                val ringDeviceName = second as String?
                val deviceType = third as ItemOwnerInfo
                val errorReason = p as NearbyErrorCode?
                Logger2.logDebug("ItemRingDialogFragment", "applyViewModel", "errorReason(" + errorReason + ')')
                val subtitle = trackerbld.binding.subtitle
                // The subtitle is chosen by ordinal: 1 gives the location-disabled text formatted
                // with the device name, 3 gives silent-ring text, and any other ordinal gives
                // failure text. For example, ordinal 2 with deviceType RING gives
                // items_summary_ring_fail.
                subtitle.setText(when (errorReason!!.ordinal) {
                    1 -> trackerbld.t(R.string.items_ring_error_location_disabled, ringDeviceName)
                    // Tablet wording is used when the package manager reports the tablet system
                    // feature, and phone wording otherwise.
                    3 -> if (trackerbld.a0().getPackageManager().hasSystemFeature("com.samsung.feature.device_category_tablet")) {
                        trackerbld.s(R.string.items_summary_ring_silent_tablet)
                    } else {
                        trackerbld.s(R.string.items_summary_ring_silent_phone)
                    }
                    else -> if (deviceType == ItemOwnerInfo.RING) {
                        trackerbld.s(R.string.items_summary_ring_fail)
                    } else {
                        trackerbld.s(R.string.items_summary_ring_connect_fail)
                    }
                })
                Unit
            }
            5 -> {
                val notificationEntry = first as ItemUiUpdateAction
                val itemsFragment = second as ItemsFragment
                val itemUiModel = third as ItemUiModel
                val decrypted = p as FindLocation
                // The update action receives the decrypted location before the list item is
                // replaced.
                notificationEntry.invoke(decrypted)
                // A copy of the captured item with the new location is sent to the view model, so
                // the captured model keeps its old location.
                itemsFragment.getLocationViewModel().updateItem(itemUiModel.copy(location = decrypted))
                Unit
            }
            6 -> {
                val detailNotifyMe = first as DetailSwitchHolder
                val context = second as Context
                val detailSwitchView: SwitchItem = third as DetailSwitchView
                val active = p as Boolean
                // The status stays null unless the flow's current value is a FoundState, in which
                // case it takes that state's found flag.
                val value = detailNotifyMe.stateFlow.value
                val foundState: FoundState? = value as? FoundState
                var status: Boolean? = null
                if (foundState != null) {
                    status = foundState.found as Boolean?
                }
                Logger2.logInfo("DetailNotifyMe", "notifyFoundState", "CheckedChangeListener : " + status + ", checked : " + active)
                // Nothing happens when the switch already matches the stored state. For example, a
                // status of true with active true skips everything, while a null status differs
                // from either checked value.
                if (status != active) {
                    // Any active network counts as connected, and its capabilities are not
                    // checked.
                    val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
                    if (connectivityManager.getActiveNetwork() != null) {
                        // Analytics records 1 for on and 0 for off, sent both as a number and as a
                        // string.
                        val eventValue = if (active) 1L else 0L
                        AnalyticsLogger.sendEvent(AnalyticsScreen.DEVICE_DETAIL, AnalyticsEvent.DEVICE_DETAIL_NOTIFY_FOUND, eventValue, eventValue.toString())
                        // With no action set, the event is still logged but no found state is
                        // sent.
                        val detailCallback = detailNotifyMe.action as DetailCallback?
                        if (detailCallback != null) {
                            detailCallback.setFoundState(active)
                        }
                    } else {
                        // Without a network the NoNetworkDialog activity is opened, limited to
                        // this app's package, and the switch is set back to the opposite of
                        // active, undoing the user's toggle.
                        val intent = Intent(context, NoNetworkDialog::class.java)
                        intent.setPackage(context.getPackageName())
                        context.startActivity(intent)
                        detailSwitchView.getSwitchButton().setChecked(!active)
                    }
                }
                Unit
            }
            else -> {
                val ringRepository = first as RingRepositoryImpl
                val deviceModel = second as DeviceModel
                // "L", "R" or "C" when only one part of the buds was rung
                val side = third as String?
                val result = p as String?
                val deviceType = deviceModel.deviceType.type
                // keyStates is a shared holder, so the launched task sees the same list, including
                // the replacement list assigned in the non-buds branch.
                val keyStates = Ref.ObjectRef<MutableList<RingState>>()
                keyStates.element = ArrayList()
                if (result != null) {
                    // The object is built outside the try below, so a malformed string throws
                    // JSONException out of invoke instead of being logged.
                    val jsonObject = JSONObject(result)
                    if (deviceType == DeviceType.BUDS.type) {
                        try {
                            // getJSONObject throws when a key is missing, so a buds result needs
                            // left, right and cradle together. If one is missing, control jumps to
                            // the catch before any state is added.
                            val left = jsonObject.getJSONObject("left")
                            val budLeft = RingRepositoryImpl.parseResultCode(left)
                            val right = jsonObject.getJSONObject("right")
                            val budRight = RingRepositoryImpl.parseResultCode(right)
                            val cradle = jsonObject.getJSONObject("cradle")
                            val budCradle = RingRepositoryImpl.parseResultCode(cradle)
                            // A null parsed code leaves that part's state null, and the side
                            // branches below then skip it.
                            val ringLeft = if (budLeft != null) RingRepositoryImpl.convertErrorCode(budLeft) else null
                            val ringRight = if (budRight != null) RingRepositoryImpl.convertErrorCode(budRight) else null
                            val ringCradle = if (budCradle != null) RingRepositoryImpl.convertErrorCode(budCradle) else null
                            when (side) {
                                "R" -> {
                                    if (ringRight != null) {
                                        // A single rung bud repeats its state for both buds, plus
                                        // a third copy when hasCradle is set. For example, "R"
                                        // with hasCradle gives three copies of the right state,
                                        // and without it gives two.
                                        val errorStates = arrayListOf(ringRight, ringRight)
                                        if (ringRepository.hasCradle) {
                                            errorStates.add(ringRight)
                                        }
                                        keyStates.element.addAll(errorStates)
                                    }
                                }
                                "L" -> {
                                    if (ringLeft != null) {
                                        val errorStates = arrayListOf(ringLeft, ringLeft)
                                        if (ringRepository.hasCradle) {
                                            errorStates.add(ringLeft)
                                        }
                                        keyStates.element.addAll(errorStates)
                                    }
                                }
                                "C" -> {
                                    if (ringCradle != null) {
                                        // The cradle case adds three copies whether or not
                                        // hasCradle is set.
                                        keyStates.element.addAll(listOf(ringCradle, ringCradle, ringCradle))
                                    }
                                }
                                else -> {
                                    // When no single side was rung, each part appends its own
                                    // state in left, right, cradle order.
                                    if (ringLeft != null) {
                                        keyStates.element.add(ringLeft)
                                    }
                                    // For example, with left and cradle parsed but right null, the
                                    // list ends with two entries.
                                    if (ringRight != null) {
                                        keyStates.element.add(ringRight)
                                    }
                                    if (ringCradle != null) {
                                        keyStates.element.add(ringCradle)
                                    }
                                }
                            }
                        } catch (jsonException: JSONException) {
                            // Both catches log and swallow the error, so control still reaches the
                            // state log and the empty check below.
                            Logger2.logError("RingRepositoryImpl", "checkRingOperationError", "JSONException $jsonException")
                        } catch (tr: Exception) {
                            Logger2.logError("RingRepositoryImpl", "checkRingOperationError", tr.toString())
                        }
                    } else {
                        // For non-buds devices one code is read from the whole object. When it is
                        // present, the holder's list is replaced with a one-element mutable list.
                        val resultCode = RingRepositoryImpl.parseResultCode(jsonObject)
                        if (resultCode != null) {
                            keyStates.element = listOf(RingRepositoryImpl.convertErrorCode(resultCode)).toMutableList()
                        }
                    }
                }
                Logger2.logInfo("RingRepositoryImpl", "checkRingOperationError", "Error State: " + keyStates.element)
                // SuspendTask with kind 4 runs in a new Default-dispatcher scope only when at
                // least one state was collected, and invoke returns without waiting for it.
                if (!keyStates.element.isEmpty()) {
                    CoroutineScope(Dispatchers.Default).launch(block = SuspendTask(ringRepository, keyStates, null, 4))
                }
                Unit
            }
        }
    }
}
