/*
 * Handles clicks for two device detail controls, chosen by the action code. Action 0 opens a
 * remove-device confirmation dialog. Any other action drives the lost mode switch: it checks for a
 * network, then skips the click if the switch is still progressing, then logs an analytics event
 * and navigates to the start or stop dialog. The enabled flag carries a different meaning on each
 * path, and target and host are only cast when a click happens.
 */
package app.detail

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import util.ActivityStarter as StringFormatter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.fragment.SharingConfirmDialogFragment
import androidx.navigation.ActionOnlyNavDirections as NavDirectionAction
import androidx.core.os.bundleOf
import com.samsung.android.app.find.R
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.samsung.android.app.find.ui.widget.SwitchItem

/**
 * Each action needs a fixed pair of types. Action 0 needs a String message and a
 * DeviceDetailFragment; any other action needs a SwitchItem and the Fragment of the detail graph. A mismatched
 * pair throws ClassCastException on click.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
    val host: Any,
    val enabled: Boolean
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Action 0 shows the remove-device dialog; any other action handles the lost mode switch.
        when (action) {
            // On this path enabled is passed to the dialog as "use_remove_api"; it does not mean
            // the switch state here.
            0 -> {
                val msg = target as String
                val fragment = host as DeviceDetailFragment
                val deviceId = fragment.getDetailViewModel().getDeviceId()
                val sharingConfirmDialogFragment = SharingConfirmDialogFragment()
                val bundle = bundleOf(
                        Pair("message", msg),
                        Pair("use_remove_api", enabled),
                        Pair("device_id", deviceId)
                )
                // The arguments are set before show so the dialog has them when it is created; the
                // tag lets the activity's fragment manager find it.
                sharingConfirmDialogFragment.arguments = bundle
                sharingConfirmDialogFragment.show(
                        fragment.requireActivity().supportFragmentManager,
                        "RemoveDeviceDialogFragment"
                )
            }
            else -> {
                val switchItem = target as SwitchItem
                val nearbyRepository = host as Fragment
                val context = switchItem.getContext()
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // getActiveNetwork only reports whether a default network exists, not whether it
                // actually reaches the internet.
                if (cm.getActiveNetwork() != null) {
                    // While the switch is progressing the click is dropped entirely, with no
                    // analytics and no navigation, so repeated taps during a pending change do
                    // nothing.
                    if (!switchItem.progressing) {
                        AnalyticsLogger.isUserBuild
                        // The value mirrors enabled: true logs 1L and "1", false logs 0L and "0".
                        AnalyticsLogger.sendEvent(
                                AnalyticsScreen.DEVICE_DETAIL,
                                AnalyticsEvent.DEVICE_DETAIL_LOST_MODE,
                                if (enabled) 1L else 0L,
                                if (enabled) "1" else "0"
                        )

                        // findNavController throws if host is not inside a NavHostFragment, and
                        // navigate throws if the current destination has no such action.
                        if (enabled) {
                            NavHostFragment.findNavController(nearbyRepository).navigate(NavDirectionAction(R.id.action_deviceDetailFragment_to_startLostModeDialogFragment))
                        } else {
                            NavHostFragment.findNavController(nearbyRepository).navigate(NavDirectionAction(R.id.action_deviceDetailFragment_to_stopLostModeDialogFragment))
                        }
                    }
                } else {
                    // With no network, the NoNetworkDialog activity is launched from the switch's
                    // context, and the same intent is passed as both the second and third
                    // argument.
                    val context2 = switchItem.getContext()
                    val intent = Intent(context2, NoNetworkDialog::class.java)
                    StringFormatter.startActivity(context2, intent, intent)
                }
            }
        }
    }
}
