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
import app.coroutines.ActionContinuation
import app.devicedetail.DispatchingCollector
import app.log.Logger2
import app.permission.WindowUtils
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.settings.SettingsListFragment
import kotlinx.coroutines.flow.collectLatest
import util.ActivityStarter as StringFormatter

/** Coroutine bodies of the settings list screen; [caseIndex] selects which one runs. */
suspend fun SettingsListFragment.SettingsFlowCoroutine(caseIndex: Int) {
    when (caseIndex) {
        0 -> {
            viewModel.isChildLocationOn.collectLatest(SettingsStateCollector(this, 0))
            return
        }
        1 -> {
            viewModel.deviceInfo.collectLatest(SettingsBindingCollector(this, 0))
            return
        }
        // Unlike the other cases this uses collect, not collectLatest, so each value is handled
        // fully before the next one.
        2 -> {
            // collecting a state flow never completes
            viewModel.isGuardianSettingOn.collect(DispatchingCollector(this, 11))
        }
        3 -> {
            viewModel.isDialogShown.collectLatest(SettingsStateCollector(this, 1))
            return
        }
        4 -> {
            viewModel.isRefreshing.collectLatest(ActionContinuation(this, 4))
            return
        }
        5 -> {
            viewModel.recentVersionState.collectLatest(SettingsBindingCollector(this, 1))
            return
        }
        6 -> {
            viewModel.isPending.collectLatest(SettingsStateCollector(this, 2))
            return
        }
        7 -> {
            val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the no-network dialog is shown and nothing is logged to
            // analytics.
            if (cm.activeNetwork == null) {
                val ctx = requireContext()
                val it = Intent(ctx, NoNetworkDialog::class.java)
                StringFormatter.startActivitySafely(ctx, it, it)
                return
            }

            AnalyticsLogger.sendEventDefaults(
                AnalyticsScreen.SETTINGS,
                AnalyticsEvent.SETTINGS_SAMSUNG_FIND_WEBSITE
            )

            // Only ActivityNotFoundException is caught; any other failure from building the URL or
            // starting the activity propagates to the caller.
            try {
                val url: String = viewModel.buildWebSsoUrl()
                val host: Context = requireActivity()
                val it = Intent(Intent.ACTION_VIEW)
                it.setData(Uri.parse(url))
                host.startActivity(it)
                Logger2.logDebug("SettingsListFragment", "FindWeb.onClicked", url)
                return
            } catch (e: ActivityNotFoundException) {
                Logger2.logError("SettingsListFragment", "FindWeb.onClicked", "" + e)
            }

            // Reached only when no activity could open the URL; a snackbar tells the user instead.
            val host = requireActivity()
            val msg = getString(2131886276)
            val contentView = host.findViewById<View?>(android.R.id.content)
            if (contentView != null) {
                val root = contentView.getRootView()
                // If either the content view or its root is missing, only an error is logged.
                if (root != null) {
                    WindowUtils.showCustomSnackbar(root, msg)
                    return
                }
            }
            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
            return
        }
        8 -> {
            viewModel.events.collectLatest(SettingsBindingCollector(this, 2))
            return
        }
        else -> {
            // Collection of events restarts each time the view reaches RESUMED and is cancelled
            // when it drops below, so events are not handled while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SettingsFlowCoroutine(8)
            }
            return
        }
    }
}
