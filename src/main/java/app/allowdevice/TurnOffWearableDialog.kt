/*
 * Confirmation dialog for turning off a wearable's offline finding. onCreate collects the view
 * model's ui state into handleUiState whenever the dialog is started. After show, OK is rewired to
 * call turnOff, which removes the automatic dismiss; Cancel still closes the dialog. On every
 * dismissal the device id is posted under "wearable_disconnect_result", so the parent learns the
 * dialog ended whichever way it closed.
 */
package app.allowdevice

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.log.Logger2
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

class TurnOffWearableDialog : OuterDialogBase() {
    val viewModelLazy: Lazy<WearableDialogViewModel> = viewModels<WearableDialogViewModel>()
    /**
     * Lazy, so the arguments are read on first use in onDismiss, after the caller has set them.
     */
    val resultKey: Lazy<String> = lazy { arguments?.getString("device_id") ?: "" }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // lifecycleScope ties collection to the fragment. Case 1 restarts it each time the dialog
        // reaches STARTED and cancels it when the dialog stops.
        lifecycleScope.launch {
            DialogUiStateCollector(this@TurnOffWearableDialog, 1).invoke(this)
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        val title = getString(R.string.allow_device_found_turn_off_title)
        builder.setTitle(title)
        val deviceName = getViewModel().savedStateHandle.get<String>("device_name")
        val name = deviceName ?: ""
        val modelName = getViewModel().savedStateHandle.get<String>("device_name")
        builder.setMessage(getString(R.string.allow_device_found_turn_off_message, name, modelName ?: ""))
        builder.setPositiveButton(R.string.ok, null)
        builder.setNegativeButton(R.string.dialog_button_cancel, null)
        val alertDialog = builder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        // Once shown, OK turns the device's finding off; the dialog closes when that is done.
        alertDialog.setOnShowListener { alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { getViewModel().turnOff() } }
        return alertDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.debug("TurnOffWearableDeviceDialog", "onDismiss", ">> HIT <<")
        val bundle: Bundle = bundleOf(Pair("result_key", resultKey.value))
        // Posted to the parent fragment manager, where the fragment that showed the dialog can
        // listen for this key.
        parentFragmentManager.setFragmentResult("wearable_disconnect_result", bundle)
    }

    fun getViewModel(): WearableDialogViewModel {
        return viewModelLazy.value
    }
}
