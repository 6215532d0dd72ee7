package app.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.device.ui.DeviceLoadingState
import app.device.ui.ShareError
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import app.find.dialog.BaseDialogFragment
import app.log.Logger2
import com.samsung.android.app.find.R
import kotlinx.coroutines.launch

/**
 * The remove-device dialog (its tag and log name are "RemoveDeviceDialogFragment"; DeviceActionCoroutine
 * names it dialog.RemoveDeviceDialogFragment), opened by the device detail's remove item
 * (app.detail.ActionClickListener case 0) with "message", "use_remove_api" and "device_id".
 * Its remove button (DialogShowListener's default kind, DeviceActionCoroutine's remove branch): with
 * use_remove_api the app's remove request (RemoveDeviceViewModel.removeDevice); otherwise the Samsung
 * account's device list, where the user removes the device, after which the device list tells whether
 * it is gone (RemoveDeviceViewModel.fetchDeviceList). Its state is shown as DispatchingCollector case 26
 * does: loading shows the progress; a success, or an error other than "DEVICE_NOT_REMOVED_YET", tells the
 * detail (fragment result "result_key" with "device_removed") and closes the dialog; a device still
 * listed keeps it open.
 */
internal class SharingConfirmDialogFragment : BaseDialogFragment() {

    /** From the activity's view-model factory (the app's DI), with this dialog's arguments (device_id). */
    val viewModel: RemoveDeviceViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /** Whether the app removes the device itself ("use_remove_api"); otherwise the account's device list does. */
    val excluded: Boolean get() = requireArguments().getBoolean("use_remove_api")

    /** The account's device list; when the user comes back the device list tells whether the device is gone. */
    val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.fetchDeviceList()
    }

    private var buttonAttached = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> if (state != null) showState(state) }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString("message"))
            .setPositiveButton(R.string.device_detail_remove, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    override fun onStart() {
        super.onStart()
        // The remove button exists once the dialog shows; it keeps the dialog open while removing.
        if (!buttonAttached) {
            buttonAttached = true
            attachProgressBar(dialog as AlertDialog) { onRemoveClicked() }
            showProgress(viewModel.state.value == DeviceLoadingState)
        }
    }

    private fun onRemoveClicked() {
        if (excluded) {
            viewModel.removeDevice()
            return
        }
        val intent = Intent("com.samsung.android.samsungaccount.action.OPEN_DEVICE_MAIN_LIST")
            .putExtra("client_id", "YOUR_CLIENT_ID")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Without the account app nothing can start it; that is only logged.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            accountLauncher.launch(intent)
        } else {
            Logger2.logError("RemoveDeviceDialogFragment", "settings button clicked", "Fail to start samsung account activity")
        }
    }

    private fun showState(state: UiState) {
        when (state) {
            DeviceLoadingState -> showProgress(true)
            is ShareSuccess -> {
                showProgress(false)
                tellResult(true)
            }
            is ShareError -> {
                showProgress(false)
                // A device still listed keeps the dialog open, so the user can try again.
                if (state.error.message != "DEVICE_NOT_REMOVED_YET") tellResult(false)
            }
            else -> showProgress(false)
        }
    }

    private fun tellResult(removed: Boolean) {
        parentFragmentManager.setFragmentResult("result_key", Bundle().apply { putBoolean("device_removed", removed) })
        dismiss()
    }
}
