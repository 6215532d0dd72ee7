/*
 * Handles a switch bar change for two kinds of host. For an ObtaZoChildFragment, it resets the
 * switch to the stored sharing state and, when a network is present, opens a
 * ChildStopSharingDialog unless one is already present under its tag. For a
 * LeftBehindAlertFragment, it resets the switch to the stored notify setting. Only when the new
 * value differs does it log an analytics event and then either show a snackbar or start the update
 * task. Without a network, both paths open NoNetworkDialog instead.
 */
package app.obtazo.child

import Od.C_2
import Od.N_2
import Wd.d_2
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.a1_2
import androidx.lifecycle.a0_2
import app.detail.SuspendTask
import app.find.lba.LeftBehindAlertFragment
import app.find.lba.LeftBehindAlertUiState
import app.find.ui2.BaseToolbarFragment
import app.log.Logger2
import app.util2.HelperUtils
import com.google.android.material.snackbar.Snackbar
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.childlocationsharing.ObtaZoChildFragment
import g4.n_2
import V2.StringFormatter

class ShareSwitchChangeListener(switchBar: SeslSwitchBar, host: BaseToolbarFragment, kind: Int) : a1_2 {
    val kind: Int = kind
    val switchBar: SeslSwitchBar = switchBar
    val host: BaseToolbarFragment = host

    override fun a(checked: Boolean) {
        // kind 0 is used for ObtaZoChildFragment hosts; any other value expects a
        // LeftBehindAlertFragment host, and the cast fails for anything else.
        when (kind) {
            0 -> {
                val fragment = host as ObtaZoChildFragment
                // The switch is set back to the view model's sharing state, so the tap alone does
                // not change it; stopping is left to the dialog.
                switchBar.setChecked((fragment.getViewModel().value as FamilyRoleViewModel).getSharingEnabledFlow().getStateFlow().getValue() as Boolean)
                val context = fragment.a0()
                val connectivity = context.getSystemService("connectivity") as ConnectivityManager
                if (connectivity.getActiveNetwork() != null) {
                    // Shown only when nothing is found under the tag "ChildStopSharingDialog", so
                    // repeated taps do not stack dialogs; otherwise nothing happens.
                    if (fragment.Y().p().F("ChildStopSharingDialog") == null) {
                        ChildStopSharingDialog().n0(fragment.Y().p(), "ChildStopSharingDialog")
                        return
                    }
                } else {
                    val context2 = fragment.a0()
                    // NoNetworkDialog is an activity, started through
                    // StringFormatter.startActivity.
                    val intent = Intent(context2, NoNetworkDialog::class.java)
                    StringFormatter.startActivity(context2, intent, intent)
                }
            }
            else -> {
                val leftBehindFragment = host as LeftBehindAlertFragment
                // Same reset as kind 0, using the stored notifyEnabled value.
                switchBar.setChecked((leftBehindFragment.getViewModel().getUiState().getStateFlow().getValue() as LeftBehindAlertUiState).getNotifyEnabled())
                // A change that matches the stored value does nothing more, for example when the
                // stored value and checked are both true.
                if ((leftBehindFragment.getViewModel().getUiState().getStateFlow().getValue() as LeftBehindAlertUiState).getNotifyEnabled() != checked) {
                    val screen = AnalyticsScreen.DEVICE_DETAIL
                    val event = AnalyticsEvent.DEVICE_DETAIL_NOTIFY_WHEN_LEFT_BEHIND
                    // checked true logs value 1 with text "1"; false logs 0 with "0".
                    val eventValue = if (checked) 1L else 0L
                    AnalyticsLogger.sendEvent(screen, event, eventValue, eventValue.toString())
                    val context3 = leftBehindFragment.a0()
                    val connectivity2 = context3.getSystemService("connectivity") as ConnectivityManager
                    if (connectivity2.getActiveNetwork() != null) {
                        // The snackbar path requires three things: the view model reports no
                        // snackbar shown yet, the switch bar's b is unchecked, and the list type
                        // is Devices. It returns without starting the update task.
                        if (!(leftBehindFragment.getViewModel().getSnackbarShown().getStateFlow().getValue() as Boolean) &&
                            !switchBar.b.isChecked() &&
                            leftBehindFragment.getViewModel().listType() == ListType.Devices
                        ) {
                            // Tablets get a different message resource; both are formatted with
                            // the device name.
                            val messageRes = if (leftBehindFragment.getViewModel().getDeviceType() == DeviceType.TAB) 2131886749 else 2131886748
                            val activity = leftBehindFragment.Y()
                            val message = leftBehindFragment.t(messageRes, leftBehindFragment.getViewModel().deviceName())
                            val formattedMessage = com.bumptech.glide.c_2.U(message)
                            val view: View? = activity.findViewById(android.R.id.content)
                            // If the content view or its root view is null, the error is logged
                            // instead; either way the method returns here.
                            if (view != null) {
                                val rootView = view.getRootView()
                                if (rootView != null) {
                                    val snackbar = n_2.i(rootView, formattedMessage, -1, true)
                                    val snackbarView = snackbar.i
                                    HelperUtils.showSnackbar((snackbarView as Any) as Snackbar.SnackbarLayout, 0, 0.9f, snackbar)
                                    return
                                }
                            }
                            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
                            return
                        }
                        // Reached only when the snackbar conditions fail; the update then runs as
                        // a SuspendTask built with the fragment and the switch bar.
                        val lifecycleScope = a0_2.g(leftBehindFragment.u())
                        val scheduler = N_2.a
                        C_2.u(lifecycleScope, d_2.c, null, SuspendTask(leftBehindFragment, switchBar, null, 19))
                    } else {
                        val context4 = leftBehindFragment.a0()
                        val intent2 = Intent(context4, NoNetworkDialog::class.java)
                        StringFormatter.startActivity(context4, intent2, intent2)
                    }
                }
            }
        }
    }
}
