/*
 * Holds the coroutine bodies of the settings list, one per caseIndex. Most cases collect a
 * view-model flow with collectLatest and pass each value to a new SettingsStateCollector or
 * SettingsBindingCollector built with a kind number. collectLatest cancels handling of a value
 * once a newer one arrives. Case 7 is a one-shot action that opens the website and is started by
 * the click listener. The fallback re-runs case 8 each time the view lifecycle reaches RESUMED.
 */
package app.find.settings

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import android.view.View as AndroidView
import com.samsung.android.app.find.core.model.type.DeviceType
import app.device.ui.Navigation
import app.log.Logger2
import app.permission.WindowUtils
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import kotlinx.coroutines.flow.collectLatest
import util.ActivityStarter as StringFormatter
import com.samsung.android.app.find.R

/** Coroutine bodies of the settings list screen; [caseIndex] selects which one runs. */
suspend fun SettingsListFragment.SettingsFlowCoroutine(caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            // Each value goes to a fresh SettingsStateCollector built from this fragment, null and
            // kind 0. The return after it runs only if the flow completes.
            viewModel.hasAccount.collectLatest { SettingsStateCollector(this, null, 0).invoke(it, null) }
            return
        }
        1 -> {
            viewModel.repDeviceState.collectLatest { SettingsBindingCollector(this, null, 0).invoke(it, null) }
            return
        }
        2 -> {
            // collecting a state flow never completes
            viewModel.isGuardianSettingOn.collect { isClickable ->
                // The family row is dimmed when not clickable; it stays enabled only for phones and
                // tablets (DispatchingCollector's kind 11). The list keeps that row hidden.
                listBinding!!.eighthBottomText.mLayout.let {
                    it.isClickable = isClickable
                    it.alpha = if (isClickable) 1.0f else 0.4f
                    // isEnabled is recomputed from selectedDeviceType on every emission,
                    // separately from isClickable. So a phone row can be enabled yet not
                    // clickable.
                    it.isEnabled = viewModel.selectedDeviceType == DeviceType.PHONE || viewModel.selectedDeviceType == DeviceType.TAB
                }
            }
        }
        3 -> {
            viewModel.isDialogShown.collectLatest { SettingsStateCollector(this, null, 1).invoke(it, null) }
            return
        }
        4 -> {
            // fetchUserRole runs on every true value. False values change nothing, so once shown
            // the row is not hidden again here.
            viewModel.isRefreshing.collectLatest { flag ->
                // The account row shows once a refresh reports (ActionContinuation's kind 4).
                if (flag) {
                    viewModel.fetchUserRole()
                    // listBinding!! throws if a value arrives while the binding is null.
                    listBinding!!.sixthLayout.visibility = AndroidView.VISIBLE
                }
            }
            return
        }
        5 -> {
            viewModel.recentVersionState.collectLatest { SettingsBindingCollector(this, null, 1).invoke(it, null) }
            return
        }
        6 -> {
            viewModel.isPending.collectLatest { SettingsStateCollector(this, null, 2).invoke(it, null) }
            return
        }
        7 -> {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Without a default network, only the no-network dialog opens; no analytics event is
            // logged.
            if (cm.activeNetwork == null) {
                val ctx = requireContext()
                val it = Intent(ctx, NoNetworkDialog::class.java)
                StringFormatter.startActivitySafely(ctx, it, it)
                return
            }

            AnalyticsLogger.logEvent(
                AnalyticsScreen.SETTINGS,
                AnalyticsEvent.SETTINGS_SAMSUNG_FIND_WEBSITE
            )

            try {
                // Only ActivityNotFoundException from this block is caught. Any other exception
                // leaves the coroutine.
                val url: String = viewModel.buildWebSsoUrl()
                val host: Context = requireActivity()
                val it = Intent(Intent.ACTION_VIEW)
                it.setData(Uri.parse(url))
                host.startActivity(it)
                // The URL is logged only after startActivity returned normally.
                Logger2.logDebug("SettingsListFragment", "FindWeb.onClicked", url)
                return
            } catch (e: ActivityNotFoundException) {
                Logger2.logError("SettingsListFragment", "FindWeb.onClicked", "" + e)
            }

            // This point is reached only after ActivityNotFoundException. A failure snackbar is
            // then shown on the root of the content view.
            val host = requireActivity()
            val msg = getString(R.string.family_share_request_failed)
            val contentView = host.findViewById<View?>(android.R.id.content)
            if (contentView != null) {
                val root = contentView.getRootView()
                if (root != null) {
                    WindowUtils.showCustomSnackbar(root, msg)
                    return
                }
            }
            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
            return
        }
        8 -> {
            // Each map type value is wrapped in Navigation before it reaches binding collector
            // kind 2.
            viewModel.mapTypeFlow.collectLatest { SettingsBindingCollector(this, null, 2).invoke(Navigation(it), null) }
            return
        }
        else -> {
            // repeatOnLifecycle starts case 8 on each resume and cancels it when the view leaves
            // RESUMED. The call suspends until that lifecycle is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SettingsFlowCoroutine(8)
            }
            return
        }
    }
}
