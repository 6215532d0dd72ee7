/*
 * Shows a non-cancelable dialog asking the user to turn on a device-finding option for a named
 * device. onCreateDialog inflates the binding, reads device details from the arguments and gives
 * the view model its hashId. It then starts collecting devices on an IO coroutine before building
 * the AlertDialog around the inflated view. onDestroy cancels that coroutine, because its scope is
 * not tied to any lifecycle.
 */
package app.allowdevice

import android.app.Dialog
import android.os.Bundle
import android.widget.semSetButtonShapeEnabled
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.devicedetail.MultiComponentFragment as BaseDialogFragment
import app.delegate.viewBinding
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.log.Logger2
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.DialogButtonProgressCommonBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TurnOnFindingOptionDialogFragment : BaseDialogFragment(3) {
    private val viewModel: TurnOnFindingOptionViewModel by viewModels()
    private var binding: DialogButtonProgressCommonBinding by viewBinding(this)
    /**
     * Holds the collection started in onCreateDialog; observeDevices never returns, so this job
     * runs until onDestroy cancels it.
     */
    private var collectJob: Job? = null

    private var stateJob: Job? = null

    // 디바이스 ID 저장
    private var deviceId: String = ""
    /**
     * Each of these stays empty when its argument is absent.
     */
    private var hashId: String = ""
    private var deviceType: String = ""
    private var deviceName: String = ""

    // UI 상태 관리
    fun showProgress(show: Boolean) {
        // The spinner replaces the positive button, and isInvisible keeps the button's layout
        // space. The secondary button is disabled and dimmed to 0.4 alpha while progress shows.
        binding.positiveProgress.isVisible = show
        binding.positiveButton.isInvisible = show

        binding.secondaryButton.run {
            isEnabled = !show
            alpha = if (show) 0.4f else 1f
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both jobs are cancelled explicitly because their scopes outlive the fragment.
        stateJob?.cancel()
        collectJob?.cancel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.logInfo("TurnOnFindingOptionToLocateWearableDialog", "onCreateDialog", ">> HIT <<")
        // Inflated first so every binding access below has a view to work on.
        binding = DialogButtonProgressCommonBinding.inflate(requireActivity().layoutInflater)
        // A missing arguments bundle leaves all four fields empty.
        arguments?.let {
            deviceId = it.getString("device_id") ?: ""
            hashId = it.getString("hash_id") ?: ""
            deviceType = it.getString("device_type") ?: ""
            deviceName = it.getString("device_name") ?: ""
        }

        // Set before collection starts so the view model has the hashId from the outset.
        viewModel.hashId = hashId
        // Runs in a standalone IO scope; the job only ends on cancellation.
        collectJob = CoroutineScope(Dispatchers.IO).launch {
            viewModel.observeDevices()
        }

        binding.run {
            positiveButton.text = getString(R.string.common_ok)
            secondaryButton.text = getString(R.string.common_cancel)
            // deviceName fills both format arguments.
            binding.message.text = getString(R.string.allow_find_device_to_turn_on_this_setting_from_this_z_flip, deviceName, deviceName)

            positiveButton.semSetButtonShapeEnabled(true)
            positiveButton.setOnClickListener {
                showProgress(false)
            }

            secondaryButton.semSetButtonShapeEnabled(true)
            secondaryButton.setOnClickListener {
                dismiss()
            }
        }

        // Back presses and outside touches don't dismiss; only the cancel button closes the
        // dialog.
        isCancelable = false

        return AlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.turn_on_find_my_device_to_locate_wearable))
            .setView(binding.root)
            .create()
            .also { it.initializeViewTreeOwners() }
    }
}
