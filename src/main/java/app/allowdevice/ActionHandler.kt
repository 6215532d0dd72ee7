/*
 * Runs one of 23 small callbacks on a captured target, picked by the integer kind given at
 * construction. Each branch casts both target and argument to the types that kind expects, so a
 * mismatched pairing fails with a ClassCastException rather than a silent no-op. Branches that act
 * on screens or view models return Unit. Formatting branches return strings, and the device
 * branches return a Boolean match or a nullable id. The two constructor values are the only state,
 * so one instance always runs the same branch.
 */
package app.allowdevice

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.ViewBindingProperty
import app.devicedetail.DeviceCache
import app.obtazo.child.ChildStopSharingDialog
import app.obtazo.ObtaZoParentViewModel
import app.find.nearby.NearbyDevice
import app.find.pathfinder.NearbyDeviceMcf
import app.find.pathfinder.ScanningDevice
import app.finddevice.model.DisconnectionCause
import app.finddevice.model.NearbyConnection
import app.history2.HistoryTimeUtil
import app.itemhistory.ItemHistorySyncManager
import bririlor.DestroyObserver
import app.log.Logger2
import app.navigation2.AppSelectionAdapter
import app.navigation2.HeaderAdapter
import app.navigationapp.HeaderItem
import app.state.ConsentAppState
import app.tracking.TrackedDevice
import app.util.showSnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.samsung.android.app.find.MainActivity
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.items.ItemHistorySyncStatusModel
import com.samsung.android.app.find.core.model.type.ObtaZoType
import com.samsung.android.app.find.core.network.model.FmmDevice
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import app.navigation.selector.NavigationAppSelectorDialog
import com.samsung.android.app.find.ui.dialog.navigationselector.NavigationSelectorAdapter
import com.samsung.android.app.find.ui.main.SheetContentFragment
import com.samsung.android.app.find.ui.settings.allowdevicefound.AllowDeviceFoundFragment
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import com.samsung.android.app.find.workers.lbanotification.LbaNotificationWorker
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import org.json.JSONObject

// Runs one of several small callbacks, selected by kind, against the captured target
class ActionHandler(
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * The branch is fixed by kind for every call; kinds 0 to 21 have their own branches and any
     * other value falls to the last one.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // A null argument and false both become false, because only a boxed true compares
            // equal to true.
            val userAllow = (p1 as Boolean?) == true
            val fragment = target as AllowDeviceFoundFragment
            // Launching in the view lifecycle scope cancels the update when the fragment's view is
            // destroyed; reading viewLifecycleOwner with no view present throws.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.updateAllowDeviceFound(userAllow)
            }
            Unit
        }

        // Renders the element at index p1 as "name: serialName", for example an element "id" of
        // type kotlin.Int gives "id: kotlin.Int".
        1 -> "${(target as SerialDescriptor).getElementName(p1 as Int)}: ${
            (target as SerialDescriptor).getElementDescriptor(
                p1 as Int
            ).serialName
        }"

        // The three elements are declared in the order first, second, third, which fixes their
        // element indices at 0, 1 and 2.
        2 -> (target as TripleSerializer<*, *, *>).run {
            (p1 as ClassSerialDescriptorBuilder).run {
                element("first", a_2.descriptor)
                element("second", b.descriptor)
                element("third", c.descriptor)
            }
        }

        3 -> {
            val callback = (p1 as ObtaZoType.Result)
            (target as ChildStopSharingDialog).run {
                // On failure the snackbar is shown and the early return keeps the dialog open;
                // dismiss runs only on success.
                if (!callback.isSuccess()) {
                    requireActivity().showSnackBar(
                        getString(R.string.removal_of_disconnected_location_sharing_is_not_possible_because_the_disconnection_between_family_has_not_elapsed_24_hours)
                    )
                    return@run
                }

                dismiss()
            }

        }

        4 -> {
            val callback = p1 as ObtaZoType.Result
            (target as ObtaZoChildFragment).run {
                // Unlike kind 3, the loading dialog is hidden whether or not the result succeeded.
                if (!callback.isSuccess()) {
                    requireActivity().showSnackBar(
                        getString(R.string.removal_of_disconnected_location_sharing_is_not_possible_because_the_disconnection_between_family_has_not_elapsed_24_hours)
                    )
                }

                loadingDialog?.setDialogVisible(false)
                Unit
            }

        }

        5 -> {
            val callback = p1 as ObtaZoType.Result
            (target as ObtaZoParentViewModel).run {
                if (!callback.isSuccess()) {
                    // A failure is only logged here; the same result still goes to
                    // handleObtaZoResult in both cases.
                    Logger2.logInfo(
                        "ObtaZoParentViewModel",
                        "setFamilyShares",
                        "fail to set ObtaZo : ${callback.errorCause}"
                    )
                }
                handleObtaZoResult(callback)
            }

        }

        6 -> {
            val consentAppState = p1 as ConsentAppState
            (target as MainActivity).mainViewModel.run {
                // The new state is stored before onAppStateChanged runs, so the handler reads the
                // updated value.
                appState = consentAppState
                onAppStateChanged()
            }
        }

        // When a collection contains itself, the placeholder stops toString from recursing into
        // that same collection.
        7 -> if (p1 === target) "(this Collection)" else p1.toString()
        8 -> (target as AppSelectionAdapter).submitList(p1 as List<String>)
        9 -> (target as HeaderAdapter).submitList(p1 as List<HeaderItem>)
        10 -> (target as Context).run {
            // L and R map to their side labels and every other component type falls back to the
            // generic earbud label; kinds 11 and 14 use the same mapping with a different Context
            // source.
            when (p1 as ComponentType) {
                ComponentType.L -> getString(R.string.left)
                ComponentType.R -> getString(R.string.right)
                else -> getString(R.string.earbud)
            }
        }

        11 -> (target as AppCompatTextView).run {
            when (p1 as ComponentType) {
                ComponentType.L -> context.getString(R.string.left)
                ComponentType.R -> context.getString(R.string.right)
                else -> context.getString(R.string.earbud)
            }
        }

        12 -> (target as ViewBindingProperty<*>).run {
            (p1 as LifecycleOwner?)?.lifecycle?.addObserver(DestroyObserver((target)))
            Unit
        }

        13 -> (target as NavigationAppSelectorDialog).run {
            val (app, needsLaunch) = p1 as NavigationAppSelectorDialog.Selected
            // The previous selection is captured before any change so the log shows both old and
            // new types.
            val prev = selectedNaviApp

            Logger2.logDebug(
                "NavigationAppSelectorDialog",
                "onItemSelected",
                "prev:${prev.type}, selected:${app.type}"
            )

            // A launch request leaves selectedNaviApp and the list untouched; otherwise the choice
            // is stored and the list is rebuilt from the new app.
            if (needsLaunch) {
                launchNavigation(true)
            } else {
                selectedNaviApp = app
                (binding.naviList.adapter as NavigationSelectorAdapter).submitList(
                    buildNaviItems(app)
                )
            }
        }

        14 -> (target as LbaNotificationWorker).run {
            when (p1 as ComponentType) {
                ComponentType.L -> context.getString(R.string.left)
                ComponentType.R -> context.getString(R.string.right)
                else -> context.getString(R.string.earbud)
            }
        }

        // Passes the result unchanged to the wrapped function.
        15 -> (target as (ObtaZoType.Result) -> Unit).invoke(p1 as ObtaZoType.Result)
        16 -> (target as SheetContentFragment).run {
            (p1 as Boolean).also {
                // A collapsed sheet hides the history scroll view and its descendants from
                // accessibility, and any other sheet state exposes it; this runs whatever the flag
                // is.
                binding.itemHistoryNestedScrollView.importantForAccessibility =
                    if (listViewModel.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    } else {
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }

                // Only a true flag moves accessibility focus to the syncing alert text.
                if (it) {
                    binding.historySyncingAlertText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            Unit
        }

        17 -> {
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection, so no type is read.
            if (variance == null) {
                "*"
            } else {
                // TypeReference types use their own rendering, and every other type falls back to
                // toString.
                val typeString = (projection.type as? TypeReference)?.d(true) ?: projection.type.toString()
                // For example IN with kotlin.String yields "in kotlin.String", and INVARIANT
                // yields the bare type.
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }

        // Builds a JSON-like summary in which only the date is formatted for display; the other
        // fields are inserted raw.
        18 -> (target as ItemHistorySyncManager).run {
            "{date:\"${
                HistoryTimeUtil.formatTime(
                    context,
                    (p1 as ItemHistorySyncStatusModel).date
                )
            }\", lastSyncTime:${p1.lastSyncTime},hasHistory:${p1.hasHistory}, completed:${p1.completed}, syncing:${p1.syncing}}"
        }

        19 -> (target as ScanningDevice).run {
            // Looks up the cached device whose hashId equals this fmmDeviceId and returns its
            // deviceId. The first match wins, and the result is null when none matches; a
            // deviceSource that isn't a DeviceCache throws.
            val fmmDeviceId = (p1 as FmmDevice).fmmDeviceId
            (deviceSource as DeviceCache).getDevices().find { it.hashId == fmmDeviceId }?.deviceId
        }

        20 -> (target as NearbyDeviceMcf).run {
            val json = p1 as JSONObject
            // Applies the info, marks it received and publishes a connected state with no
            // disconnection cause, in that order. It then saves on IO in a new scope that no
            // lifecycle cancels.
            updateDeviceInfo(json)
            isDeviceInfoReceived = true
            connectionState.value = NearbyConnection(true, DisconnectionCause.NothingSpecial)
            CoroutineScope(Dispatchers.IO).launch {
                saveDeviceInfo()
            }
            Unit
        }

        // This branch and the final one match a nearby device by deviceId equality against the
        // target's own deviceId.
        21 -> (target as FindingDeviceModel).run { (p1 as NearbyDevice).deviceId == deviceId }
        else -> (target as TrackedDevice).run { (p1 as NearbyDevice).deviceId == deviceId }
    }
}
