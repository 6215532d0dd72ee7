/*
 * Wraps many small callback bodies in one function object: each instance holds a captured receiver
 * and a case index, and `f` casts both the receiver and its single argument to the types that case
 * expects before it runs the body. Some branches answer a question (radio enabled, list
 * membership, class match), some build a value (UI model, marker bitmap, open helper), and the
 * rest change state on the receiver and return Unit. A caller must pair the right receiver type
 * with the right index; a mismatch surfaces as a ClassCastException inside `f`. Any index outside
 * 0 to 28 falls through to the serialization-descriptor branch at the end.
 */
package app.nearby.ui

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import app.data.GeofencingDao_Impl
import app.data.LbaDeviceDaoImpl
import app.data.ManageDeviceDao
import app.data.SAUserDao
import app.data.SafePlaceDaoImpl
import app.devicedetail.LifecycleObserverAdapter
import app.find.async.TaskRunnable
import app.find.items.AccessibilityEventRunnable
import app.find.items.ItemRingDialogFragment
import app.find.items.SharedCache
import app.coroutines.FindingFunction
import app.coroutines.FunctionRingImpl
import app.locationhistory.LocationHistoryMapViewModel
import app.locationhistory.SuspendBlock
import app.milebex.viewer.MileBexSetFragment
import app.milebex.viewer.MileBexViewerFragment
import app.map2.GoogleMapFragment
import app.map2.KakaoMapFragment
import app.finddevice.model.FindLocation
import app.devices.manage.ManagePeopleFragment
import app.notices.NoticesViewModel
import app.map3.MarkerBitmaps
import app.attrs.SdkUtils
import app.log.Logger2
import app.navigation.NoticeDirections
import app.prefs.DailyPreferenceStore
import account.MultiTask
import app.util.SharedHelpers
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.geofence.GeofenceModel
import com.samsung.android.app.find.core.model.notice.Notice
import com.samsung.android.app.find.core.network.model.UserKeyResponseData
import com.samsung.android.app.find.domain.model.ItemModel
import com.samsung.android.app.find.domain.model.ItemObservableData
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import com.samsung.android.app.find.domain.model.ui.PeopleUiModel
import com.samsung.android.app.find.domain.model.ui.toUiModel
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.searchnearby2.ConnectionsActivity
import com.samsung.android.app.find.ui.notices.NoticeFragment
import java.util.Collections
import java.util.HashSet
import java.util.Objects

// One function object shared by many call sites; caseIndex selects the body to run.
class DispatchLambda(
    val captured: Any?,
    val caseIndex: Int
) : tc.b_2 {

    /**
     * Pins the case index to 28, so an instance built this way always runs the branch that passes
     * null to the target's `d`.
     */
    constructor(target: Xd.c_2, other: Xd.b_2) : this(target, 28)

    /**
     * Returns Unit for side-effect branches and null for the preference-pruning branch, so callers
     * reading the result must know which case they created.
     */
    override fun f(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Reports whether the radio a nearby-search mode needs is switched on. Any service
                // name other than the two checked falls through to true.
                val context = captured as ConnectionsActivity
                val service = input as String
                if (service == "WIFI_RTT") {
                    val applicationContext = context.getApplicationContext()
                    val systemService = applicationContext.getSystemService("wifi")
                    var manager: WifiManager? = null
                    // A missing or differently typed system service leaves the manager null, and
                    // the result is false instead of a crash.
                    if (systemService is WifiManager) {
                        manager = systemService
                    }
                    return if (manager != null) manager.isWifiEnabled else false
                } else if (service == "BT_CS") {
                    val applicationContext = context.getApplicationContext()
                    val systemService = applicationContext.getSystemService("bluetooth")
                    var manager: BluetoothManager? = null
                    if (systemService is BluetoothManager) {
                        manager = systemService
                    }
                    if (manager != null) {
                        // Bluetooth has a second level that can be absent: the manager may be
                        // present while its adapter is null, which also yields false.
                        val adapter: BluetoothAdapter? = manager.getAdapter()
                        return if (adapter != null) adapter.isEnabled else false
                    } else {
                        return false
                    }
                }
                return true
            }
            // Branches 1 to 5 forward the receiver and the d1.a argument to a static query helper
            // on the matching DAO type and return whatever it yields.
            1 -> return GeofencingDao_Impl.getAllGeofencingsInConnection(captured as GeofencingDao_Impl, input as d1.a)
            2 -> return LbaDeviceDaoImpl.queryLbaDevices(captured as LbaDeviceDaoImpl, input as d1.a)
            3 -> return ManageDeviceDao.queryAllFavorites(captured as ManageDeviceDao, input as d1.a)
            4 -> return SAUserDao.queryAllRoles(captured as SAUserDao, input as d1.a)
            5 -> return SafePlaceDaoImpl.querySafePlaces(captured as SafePlaceDaoImpl, input as d1.a)
            6 -> {
                val ringFunction = captured as FunctionRingImpl
                // Only a false argument marks ringing as completed. True leaves ringCompleted
                // untouched.
                if (!(input as Boolean)) {
                    ringFunction.ringCompleted.i(false)
                }
                return Unit
            }
            7 -> {
                val findingFunction = captured as FindingFunction
                // The error is cast but not read, so completion runs the same way whether the flow
                // ended normally or with a throwable.
                val error = input as Throwable?
                findingFunction.onCompletion()
                return Unit
            }
            8 -> {
                val owner = captured as F0.h_2
                val entry = input as D0.k_2
                return LifecycleObserverAdapter(1, owner, entry)
            }
            9 -> {
                val map = captured as Map<*, *>
                val model = input as ItemModel
                val deviceId = model.deviceId
                val cache = SharedCache.cache
                // Keeps one ItemObservableData per device id in the shared cache. If another
                // caller inserts first, putIfAbsent returns that instance and it is used, so every
                // caller updates the same object.
                var cached: Any? = cache.get(deviceId)
                if (cached == null) {
                    cached = ItemObservableData(model.deviceId)
                    val existing = cache.putIfAbsent(deviceId, cached)
                    if (existing != null) {
                        cached = existing
                    }
                }
                val data = cached as ItemObservableData
                // The cached object's location is refreshed from the model on every call, before
                // the UI model is built from it.
                data.location = model.findDevice.location
                val uiModel = model.toUiModel(data)
                // The sender name is looked up by the UI model's userId. With no entry in the map
                // or a null display name it stays the empty string, never null.
                val people = map[uiModel.userId] as PeopleUiModel?
                var fromUserName = ""
                if (people != null) {
                    val displayName = people.displayName
                    if (displayName != null) {
                        fromUserName = displayName
                    }
                }
                uiModel.fromUserName = fromUserName
                return uiModel
            }
            10 -> {
                (captured as MultiTask).handleLocation(input as FindLocation)
                return Unit
            }
            11 -> {
                val selected = captured as fc.j
                return (input as ItemUiModel).deviceId == selected.a
            }
            12 -> {
                val fragment = captured as ItemRingDialogFragment
                val state = input as RingState?
                Logger2.logDebug("ItemRingDialogFragment", "applyViewModel", "ringState($state)")
                // RINGING schedules the accessibility runnable on the footer and READY schedules
                // it on the detail view, both 100 ms later. Any other state schedules nothing, but
                // the action button is still updated.
                if (state == RingState.RINGING) {
                    fragment.binding.footer.postDelayed(AccessibilityEventRunnable(fragment, 0), 100L)
                } else if (state == RingState.READY) {
                    fragment.binding.detail.postDelayed(AccessibilityEventRunnable(fragment, 1), 100L)
                }
                val actionButton = fragment.binding.actionButton
                actionButton.updateState(state!!, true)
                return Unit
            }
            13 -> {
                val viewModel = captured as LocationHistoryMapViewModel
                val floatValue = input as Float
                val isMapChanged = viewModel.isMapChanged
                Logger2.logDebug(
                    "LocationHistoryMapViewModel",
                    "addMapEvents",
                    "onCameraIdle zoomLevel: $floatValue isMapChanged: $isMapChanged"
                )
                // The changed flag is used up by one camera-idle event. For example, with the flag
                // true and zoom 15, the flag becomes false and zoomLevel keeps its old value; a
                // later idle at 16 stores 16.
                if (viewModel.isMapChanged) {
                    viewModel.isMapChanged = false
                } else {
                    viewModel.zoomLevel = floatValue
                }
                return Unit
            }
            14 -> {
                val fragment = captured as MileBexSetFragment
                val handler: Handler = fragment.mainHandler
                // True hides the form and makes the progress bar INVISIBLE (4), which keeps its
                // layout space. The delayed task is posted 200 ms later only when
                // delayedActionEnabled is set.
                if (input as Boolean) {
                    val progressBinding = fragment.binding!!
                    progressBinding.progressBar.setVisibility(4)
                    val formBinding = fragment.binding!!
                    formBinding.formLayout.setVisibility(8)
                    if (fragment.delayedActionEnabled) {
                        handler.postDelayed(TaskRunnable(fragment, 4), 200L)
                    }
                } else {
                    val progressBinding = fragment.binding!!
                    progressBinding.progressBar.setVisibility(8)
                    val formBinding = fragment.binding!!
                    formBinding.formLayout.setVisibility(0)
                    // Passing a null token removes every pending callback and message on the
                    // handler, including the delayed task posted by the true branch.
                    handler.removeCallbacksAndMessages(null as Any?)
                }
                return Unit
            }
            15 -> {
                val fragment = captured as MileBexViewerFragment
                val handler: Handler = fragment.mainHandler
                // The same show/hide switch as branch 14 for the viewer, which also hides the
                // bottom navigation. Here the 200 ms task is posted without any flag check.
                if (input as Boolean) {
                    val progressBinding = fragment.binding!!
                    progressBinding.progressBar.setVisibility(4)
                    val containerBinding = fragment.binding!!
                    containerBinding.container.setVisibility(8)
                    val navBinding = fragment.binding!!
                    navBinding.bottomNav.setVisibility(8)
                    handler.postDelayed(TaskRunnable(fragment, 5), 200L)
                } else {
                    val progressBinding = fragment.binding!!
                    progressBinding.progressBar.setVisibility(8)
                    val containerBinding = fragment.binding!!
                    containerBinding.container.setVisibility(0)
                    val navBinding = fragment.binding!!
                    navBinding.bottomNav.setVisibility(0)
                    handler.removeCallbacksAndMessages(null as Any?)
                }
                return Unit
            }
            16 -> {
                val fragment = captured as GoogleMapFragment
                val name = input as String
                // Asserting serverDelegate throws before any bitmap is rendered if it is unset.
                // The map fragments then return the bitmap built by MarkerBitmaps.renderTextBitmap
                // from the name.
                SdkUtils.serverDelegate!!
                return MarkerBitmaps.renderTextBitmap(fragment.a0(), name)
            }
            17 -> {
                val fragment = captured as KakaoMapFragment
                val name = input as String
                SdkUtils.serverDelegate!!
                return MarkerBitmaps.renderTextBitmap(fragment.a0(), name)
            }
            // Class.isInstance is false for a null input, so null never matches.
            18 -> return (captured as Class<*>).isInstance(input)
            19 -> {
                // Every set preference keeps only the current date key, or is removed; the kept count is stored.
                val store = captured as DailyPreferenceStore
                val prefs = input as m0.b_2
                val countKey = DailyPreferenceStore.countKey
                var count = 0L
                for (entry in prefs.a().entries) {
                    // Entries whose value is not a Set, such as the Long count written below, are
                    // skipped and left unchanged.
                    if (entry.value is Set<*>) {
                        val key = entry.key as m0.e_2
                        val value = entry.value as Set<*>
                        // The date key is recomputed from the current time for each entry. For
                        // example, sets {today, yesterday} and {today} are both rewritten to
                        // {today}, and a set {yesterday} is removed, which gives a stored count of
                        // 2.
                        val dateKey = store.dateKey(System.currentTimeMillis())
                        if (value.contains(dateKey)) {
                            val elements = arrayOf<Any?>(dateKey)
                            val set = HashSet<Any?>(1)
                            val element = elements[0]
                            Objects.requireNonNull<Any>(element)
                            if (!set.add(element)) {
                                throw IllegalArgumentException(SharedHelpers.concat(element, "duplicate element: "))
                            }
                            prefs.e(key, Collections.unmodifiableSet(set))
                            count += 1
                            continue
                        } else {
                            prefs.d(key)
                        }
                    }
                }
                // With no set holding today's key, the count entry is deleted rather than written
                // as zero.
                if (count == 0L) {
                    prefs.d(countKey)
                } else {
                    prefs.e(countKey, count)
                }
                return null
            }
            20 -> return (captured as Ld.j).b(input as Int)
            // Returns true when the captured list holds the geofence's placeId; the comparison
            // uses the list's equals on each element.
            21 -> return (captured as ArrayList<*>).contains((input as GeofenceModel).placeId)
            22 -> {
                val fragment = captured as ManagePeopleFragment
                val viewHolder = input as androidx.recyclerview.widget.y0_2
                // Hands the swiped or dragged row's view holder to the fragment's itemTouchHelper.
                fragment.itemTouchHelper.t(viewHolder)
                return Unit
            }
            23 -> {
                val data = captured as UserKeyResponseData
                val builder = input as ee.A_2
                val item = data.item
                // Each key field is written even when the response has no item. For example, a
                // null item writes privateKey, publicKey and iv as "" and timeUpdated as 0.
                val privateKey = if (item != null) item.privateKey else null
                var iv = ""
                Fe.a.B(builder, "privateKey", privateKey ?: "")
                val item1 = data.item
                val publicKey = if (item1 != null) item1.publicKey else null
                Fe.a.B(builder, "publicKey", publicKey ?: "")
                val item2 = data.item
                if (item2 != null) {
                    val itemIv = item2.iv
                    if (itemIv != null) {
                        iv = itemIv
                    }
                }
                Fe.a.B(builder, "iv", iv)
                val item3 = data.item
                Fe.a.A(builder, "timeUpdated", item3?.timeUpdated ?: 0L)
                return Unit
            }
            24 -> {
                val fragment = captured as NoticeFragment
                val notice = input as Notice
                val connectivityManager = fragment.a0().getSystemService("connectivity")
                // The notice is handed on only when there is an active network: a SuspendBlock for
                // the view model and notice is passed to Od.C_2.u, then NoticeDirections for the
                // notice is passed on from the fragment.
                if ((connectivityManager as ConnectivityManager).getActiveNetwork() != null) {
                    val value = fragment.viewModelLazy.value as NoticesViewModel
                    val scope = androidx.lifecycle.a0_2.i(value)
                    Od.C_2.u(
                        scope,
                        Wd.d_2.c,
                        null,
                        SuspendBlock(value, notice, null, 26),
                        2
                    )
                    C1.f.f(fragment).c(NoticeDirections(notice))
                } else {
                    // Without an active network, the NoNetworkDialog activity is started from the
                    // fragment's context instead.
                    val context = fragment.a0()
                    val intent = Intent(context, NoNetworkDialog::class.java)
                    SharedHelpers.startIntent(context, intent, intent)
                }
                return Unit
            }
            25 -> {
                val callable = captured as C1.r_2
                // The argument is only cast, so it must still be a d1.a, but the result comes from
                // the captured callable alone.
                input as d1.a
                return callable.call()
            }
            26 -> {
                val target = captured as W0.C_2
                val db = input as e1.a
                // Stores the argument in the target's field `h`, replacing any earlier value.
                target.h = db
                return Unit
            }
            27 -> {
                val database = captured as W0.H_2
                val config = input as W0.a
                // Builds the open helper from the given configuration by calling the captured
                // database.
                return database.createOpenHelper(config)
            }
            28 -> {
                val target = captured as Xd.c_2
                val error = input as Throwable?
                target.d(null)
                return Unit
            }
            else -> {
                val owner = captured as Zd.d_2
                val builder = input as be.a
                // Describes a polymorphic value as two elements, "type" and "value". The value
                // descriptor's name embeds the owner's serial name, for example
                // "kotlinx.serialization.Polymorphic<Shape>" when that name is Shape.
                be.a.a(builder, "type", de.r0_2.b)
                be.a.a(
                    builder,
                    "value",
                    i3.e_2.d(
                        "kotlinx.serialization.Polymorphic<" + owner.a_2.l() + ">",
                        be.j.n,
                        arrayOf<be.g_2>()
                    )
                )
                return Unit
            }
        }
    }
}
