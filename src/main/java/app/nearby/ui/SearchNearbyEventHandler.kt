/*
 * Handles search-screen events by integer id. Each instance binds one fragment and one eventId,
 * and invoke casts its untyped payload to the type that id expects. It then changes the fragment's
 * view state, popups, handlers and flags. The branches share fragment.connected, foundDevice,
 * finishingTime, uiHandler and timeoutHandler. The found event clears pending work and sets
 * finishingTime, connected stores or shows the device, retry resets connected and foundDevice, and
 * finish reads finishingTime and clears uiHandler.
 */
package app.nearby.ui

import android.view.View
import android.widget.TextView
import app.common.UnexpectedStateException
import app.task.DispatchRunnable
import app.finddevice.model.DisconnectionCause
import app.log.Logger2
import app.permission.PermissionCallback
import app.privacy.DeviceIdMasker
import app.util.ConnectionNotifier
import app.permission.HapticVibrator
import app.util.LocationRepository
import app.util.PermissionType
import app.util.showTransientText
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel

/**
 * Implements the function type (Any?) -> Unit, so an instance can be passed wherever a
 * one-argument callback is expected. A payload of the wrong type makes the matching cast throw.
 */
class SearchNearbyEventHandler(
    val fragment: SearchNearbyFragment,
    val eventId: Int,
) : (Any?) -> Unit {

    companion object {
        private const val TAG = "SearchNearbyFragment"
    }

    override fun invoke(dummy: Any?) {
        when (eventId) {
            // device found
            0 -> {
                // The nullable cast lets a null payload through: the id is masked from null, and
                // the timers are still cleared and the device still vibrates.
                dummy as FindingDeviceModel?
                val tagId = DeviceIdMasker.mask(dummy?.deviceId, false)
                Logger2.d(TAG, "foundEvent", "deviceId:$tagId, ${fragment.viewManager.currentState()}")
                // Every pending uiHandler message is dropped first, so only this delayed dispatch,
                // 100 ms later, stays queued for the found device.
                fragment.uiHandler.removeCallbacksAndMessages(null)
                fragment.uiHandler.postDelayed(DispatchRunnable(6, fragment, dummy), 100)

                fragment.context?.let { context ->
                    HapticVibrator(context)
                        .vibrate(LocationRepository.DETECTION)
                }

                // Long.MAX_VALUE marks that no finishing deadline is set; the finish branch skips
                // its elapsed-time step when it sees this value.
                fragment.finishingTime = Long.MAX_VALUE
                fragment.timeoutHandler.removeCallbacksAndMessages(null)

                // initFoundEvent runs only for a non-null payload.
                dummy?.let { fragment.getViewModel().initFoundEvent() }
            }
            // UWB connected
            1 -> {
                // A non-null cast, so a null payload throws here rather than reaching the view
                // code.
                dummy as FindingDeviceModel
                Logger2.d(
                    TAG, "connectedEvent",
                    "deviceId:" + DeviceIdMasker.mask(dummy.deviceId, false),
                )
                // viewManager has to be initialized at this point
                fragment.viewManager
                ConnectionNotifier.onConnected(fragment.context)
                fragment.layoutHelper.update(fragment.Y())
                fragment.connected = true
                // while a popup is shown, the result is kept for later
                if (fragment.popupHelper.blockingDialog != null) {
                    fragment.foundDevice = dummy
                } else {
                    fragment.showDeviceResult(dummy)
                }
                fragment.context?.let { context ->
                    HapticVibrator(context)
                        .vibrate(LocationRepository.DETECTION)
                }
            }
            // UWB connect start: torch
            2 -> {
                Logger2.d(TAG, "observeUwbEvents.uwbConnectStart", "torch - ${fragment.pendingStates}")
                val permissionController = fragment.permissionController
                // If the camera permission must be asked for, pending permissions are cleared and
                // the grant callback is set before request. Otherwise the torch starts at once.
                if (permissionController.shouldRequest(PermissionType.CAMERA, true)) {
                    permissionController.pendingPermissions = emptyList()
                    permissionController.onGranted = PermissionCallback(6)
                    permissionController.request(PermissionType.CAMERA)
                } else {
                    fragment.viewManager.startTorch()
                }
            }
            // UWB ranging start
            3 -> {
                dummy as FindingDeviceModel?
                Logger2.d(TAG, "observeUwbEvents.uwbRangingStart", ">> HIT <<")
                // A null payload leaves the view unchanged.
                if (dummy != null) {
                    val state = fragment.viewManager.currentState()
                    // From any state but Signal, Direction is shown directly. From Signal, the
                    // Signal state is hidden and DeviceStateAction gets the device to carry on.
                    if (state != ViewState.Signal) {
                        fragment.viewManager.showState(ViewState.Direction, dummy)
                    } else {
                        fragment.viewManager.hideState(ViewState.Signal,
                            DeviceStateAction(fragment, dummy, 0)
                        )
                    }
                }
            }
            // UWB approach changed
            4 -> {
                dummy as Boolean
                Logger2.d(TAG, "observeUwbEvents.approached", "approached : $dummy")
                // Approached is only entered from Direction, and only left back to Direction. In
                // any other state the event changes nothing, so repeated events are harmless.
                if (dummy) {
                    if (fragment.viewManager.currentState() == ViewState.Direction) {
                        fragment.viewManager.showState(ViewState.Approached)
                    }
                } else {
                    if (fragment.viewManager.currentState() == ViewState.Approached) {
                        fragment.viewManager.showState(ViewState.Direction)
                    }
                }
            }
            // transient text from a string resource
            5 -> {
                // The payload is Pair(string resource id, Boolean). A true second value attaches a
                // dismiss action to the text.
                dummy as Pair<*, *>
                val resId = dummy.first as Int

                // only shown while the fragment is resumed
                if (fragment.isResumed) {
                    fragment.view.showTransientText(
                        message = fragment.getString(resId),
                        doOnDismiss = if (dummy.second as Boolean) {
                            ActionSupplier(fragment, 0)
                        } else {
                            null
                        },
                    )
                }
            }
            // transient text from a string resource with arguments
            6 -> {
                dummy as Pair<*, *>
                val resId = dummy.first as Int
                // The arguments are spread as format arguments; for example Pair(id, listOf("A",
                // 3)) gives getString(id, "A", 3).
                val args = dummy.second as List<*>

                // only shown while the fragment is resumed
                if (fragment.isResumed) {
                    fragment.view.showTransientText(
                        message = fragment.getString(resId, *args.toTypedArray()),
                    )
                }
            }
            // not found text from a plurals resource
            7 -> {
                // The payload is Triple(plurals resource id, quantity, format args). The quantity
                // picks the plural form and the arguments fill it.
                dummy as Triple<*, *, *>
                val resId = dummy.first as Int
                val quantity = dummy.second as Int
                val args = dummy.third as List<*>
                fragment.viewManager.showState(
                    state = ViewState.NotFound,
                    manualTextString = fragment.resources
                        .getQuantityString(resId, quantity, *args.toTypedArray()),
                )
            }
            // searching, BT connected
            8 -> {
                Logger2.d(TAG, "searchingBtConnected", ">> HIT <<")

                // Without a context no popup is shown, but the timeout callbacks below are still
                // cleared.
                fragment.context?.let { context ->
                    fragment.popupHelper.showBtConnectedPopup(
                        context,
                        thisDeviceType = fragment.getViewModel().ringStatusInfo.thisDeviceType,
                        deviceFeature = fragment.getViewModel().ringStatusInfo.ringFeature,
                        did = fragment.getViewModel().ringStatusInfo.deviceId,
                    )
                }
                fragment.timeoutHandler.removeCallbacksAndMessages(null)
            }
            // max devices reached
            9 -> {
                // The throwable is passed on whole, so the popup can look at the error cause
                // itself.
                dummy as Throwable
                Logger2.d(TAG, "maxDevicesReached", ">> HIT <<")

                fragment.context?.let { context ->
                    fragment.popupHelper.showTagConnectionErrorPopup(
                        context,
                        deviceType = fragment.getViewModel().ringStatusInfo.thisDeviceType,
                        tagError = dummy, // this will let to check inside, what is the cause of error.
                    )
                }
            }
            // lost signal
            10 -> {
                dummy as DisconnectionCause
                Logger2.d(TAG, "lostSignalEvent", "cause:($dummy)")

                fragment.context?.let { context ->
                    val isUnknownCase = dummy.ordinal == 1 || dummy.ordinal == 2

                    if (isUnknownCase) {
                        fragment.popupHelper.showLostSignalForUnknownTagsPopup(
                            context = context,
                            cause = dummy,
                            cancel = ActionSupplier(fragment, 1),
                        )

                    } else {
                        // Ranging is stopped only while the Direction state is shown.
                        if (fragment.viewManager.currentState() == ViewState.Direction) {
                            fragment.getViewModel().stopUwbRanging()
                        }
                        val popupHelper = fragment.popupHelper
                        // Any open BT-connected dialog is dismissed and its reference cleared
                        // before the lost-signal popup opens, so only one of them is on screen.
                        popupHelper.btConnectedDialog?.let { dialog ->
                            dialog.dismiss()
                            popupHelper.btConnectedDialog = null
                        }
                        fragment.popupHelper.showLostSignalPopup(
                            context = context,
                            retry = ActionSupplier(fragment, 2),
                            cancel = ActionSupplier(fragment, 4),
                        )
                    }
                }
            }
            // retry
            11 -> {
                Logger2.d(TAG, "retryEvent", ">> HIT <<")
                // Both flags are reset so that a later connected event shows its device instead of
                // storing it.
                fragment.connected = false
                fragment.foundDevice = null
                fragment.viewManager.showState(ViewState.Searching)
            }
            // ranging possible
            12 -> {
                dummy as Boolean
                Logger2.d(TAG, "rangingPossible", dummy.toString())
                // Only a false value shows a popup. The advertiser id comes from the view model's
                // _string, or an empty string when that is null.
                if (!dummy) {
                    fragment.context?.let { context ->
                        val advertiserId = fragment.getViewModel()._string.value as String? ?: ""
                        fragment.popupHelper.showCoundNotFindPopup(
                            context = context,
                            advertiserId = advertiserId,
                        )
                    }
                }
            }
            // owner name update
            13 -> {
                dummy as String?
                if (fragment.getViewModel().ownershipType.value == ListViewModel.OwnerDevice) {
                    val viewManager = fragment.viewManager
                    val owner = dummy ?: ""
                    (viewManager.stateView as RangingView?)?.let { rangingView ->
                        rangingView.ownerName = owner
                        val nameView = rangingView.binding.ownerInfo.nameText as TextView
                        nameView.visibility = View.VISIBLE
                        nameView.text = owner
                    }
                }
            }
            // finish
            else -> {
                // Any id not handled above, 0 through 13, lands here and must carry a
                // ListenerEntry.
                dummy as ListenerEntry
                Logger2.d(TAG, "finishEvent", dummy.toString())
                // Without an activity nothing is finished, but uiHandler is still cleared below.
                val activity = fragment.activity
                if (activity != null) {
                    val finishingTime = fragment.finishingTime
                    if (finishingTime != Long.MAX_VALUE) {
                        // Time left until finishingTime in whole seconds, cut toward zero; for
                        // example 2500 ms left gives 2, and 500 ms past the deadline gives 0.
                        val elapsed = (finishingTime - System.currentTimeMillis()) / 1000
                        val isPositive = if (elapsed > 0L) 1 else 0
                        if (isPositive != 1 && isPositive != 0) {
                            throw UnexpectedStateException(0)
                        }
                    }
                    // The entry is applied to the activity before finish is called.
                    dummy.applyTo(activity)
                    activity.finish()
                }
                // Drops any queued UI work, such as the delayed dispatch posted by the found
                // event.
                fragment.uiHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}
