/*
 * Shows a consent dialog for location data collection whose buttons follow
 * LocationDialogViewModel's state. The positive button, wired once the dialog is shown, launches
 * collectLocationConsent. While the view model reports DialogChecking, the collector started in
 * onCreate disables both buttons, and when the request ends the dialog dismisses itself.
 */
package app.find.settings

import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import app.find.dialog.DialogChecking
import app.find.dialog.LocationSnapshot
import app.permission.WindowUtils
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationConsentDialog : HiltInjectedFragment() {
    private val viewModel: LocationDialogViewModel by viewModels()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycleScope.launch {
            // Each restart at STARTED replays the StateFlow's current value, so the buttons are
            // resynced after the dialog returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest(::updateButtons)
            }
        }
    }

    private fun updateButtons(uiState: LocationSnapshot) {
        // Without an AlertDialog the state is not applied, and the null-safe getButton calls skip
        // buttons that do not exist yet.
        val alertDialog = dialog as? AlertDialog ?: return
        // DialogIdle and DialogDone both leave the buttons enabled.
        val enabled = uiState !is DialogChecking
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = enabled
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    suspend fun collectLocationConsent() {
        // A true opt-in result logs the analytics event and calls WindowUtils.exitApp before the
        // dialog is dismissed.
        if (viewModel.checkLocationPermission()) {
            AnalyticsLogger.sendEvent(
                AnalyticsScreen.SETTINGS,
                AnalyticsEvent.SETTINGS_ALLOW_USE_OF_LOCATION_INFORMATION,
                0L,
                "0"
            )
            WindowUtils.exitApp(requireContext())
        }
        // Dismissal follows both outcomes and runs on the main thread whatever dispatcher the
        // caller uses.
        withContext(Dispatchers.Main) {
            dismiss()
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val materialAlertDialogBuilder =
            MaterialAlertDialogBuilder(
                requireContext()
            )
        materialAlertDialogBuilder.setMessage(getString(R.string.ob_device_find_location_data_collection_and_use_body))
        // Its null listener is replaced in setOnShowListener, so this button never dismisses by
        // itself, while the cancel button keeps the default dismiss on click.
        materialAlertDialogBuilder.setPositiveButton(
            R.string.dialog_agree_and_continue_button,
            null
        )
        materialAlertDialogBuilder.setNegativeButton(
            R.string.dialog_cancel_button,
            null
        )
        val materialAlertDialog =
            materialAlertDialogBuilder.create()
        // Back presses and outside taps cannot close it.
        materialAlertDialog.setCancelable(false)
        materialAlertDialog.setCanceledOnTouchOutside(false)
        materialAlertDialog.setOnShowListener {
            // The positive button exists only once shown; a tap sends the opt-in, which keeps both
            // buttons disabled until it ends, and then dismisses.
            materialAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                lifecycleScope.launch { collectLocationConsent() }
            }
        }
        return materialAlertDialog
    }
}
