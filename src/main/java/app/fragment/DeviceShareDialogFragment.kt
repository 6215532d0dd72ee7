/*
 * Shows a confirmation dialog that adds or stops sharing the selected device with one user, and on
 * confirmation passes the user id and mode to the activity-scoped view model's updateDeviceShare.
 * The "extra_is_device_share_add" argument picks the mode. Add builds a message with a tappable
 * ring-settings link, and stop shows a plain message naming the device.
 */
package app.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.consent.ui.LinkData
import app.detail.BuddyListViewModel
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.log.Logger2 as AppLogger
import app.ui.binding.LinkLayoutBinding
import app.find.util.maskSA
import dagger.hilt.android.AndroidEntryPoint
import com.samsung.android.app.find.R

@AndroidEntryPoint
class DeviceShareDialogFragment : DialogFragment() {
    private val viewModel: BuddyListViewModel by activityViewModels()
    /**
     * Missing string arguments read as empty strings rather than failing; a missing flag reads as
     * false, which selects the stop dialog.
     */
    private val userId: String by lazy { requireArguments().getString("extra_user").orEmpty() }
    private val deviceName: String by lazy { requireArguments().getString("extra_device_name").orEmpty() }
    private val isDeviceShareAdd: Boolean by lazy { requireArguments().getBoolean("extra_is_device_share_add") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The user id reaches the log only after passing through maskSA(false).
        AppLogger.d(
            "DeviceLocationShareDialogFragment",
            "DeviceShareDialogFragment",
            this@DeviceShareDialogFragment.userId.maskSA(
                false,
            ).let { maskedValue -> "userId = $maskedValue , isDeviceShareAdd = ${this@DeviceShareDialogFragment.isDeviceShareAdd}" },
        )
        val builder = DialogBuilder(requireContext())
        builder.setTitle(
            if (this@DeviceShareDialogFragment.isDeviceShareAdd) {
                getString(R.string.device_share_add_title)
            } else {
                getString(R.string.device_share_stop_title, this@DeviceShareDialogFragment.deviceName)
            },
        )
        // AlertDialog closes itself after a builder button listener runs, so no explicit dismiss
        // is needed here.
        builder.setPositiveButton(if (this@DeviceShareDialogFragment.isDeviceShareAdd) R.string.device_share_add else R.string.device_share_stop) { _, _ ->
            viewModel.updateDeviceShare(this@DeviceShareDialogFragment.userId, this@DeviceShareDialogFragment.isDeviceShareAdd)
        }
        builder.setNegativeButton(R.string.dialog_button_cancel) { dialog, _ -> dialog.dismiss() }
        val dialog = builder.create()
        dialog.initializeViewTreeOwners()

        if (this@DeviceShareDialogFragment.isDeviceShareAdd) {
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = LinkLayoutBinding.inflate(inflater)
            val linkText = this@DeviceShareDialogFragment.requireContext()
                .getString(R.string.device_share_ring_settings)

            // Only an explicit false picks the no-ring message; a missing device, detail model or
            // ring value falls back to the default add message.
            val ring = viewModel.selectedDeviceStateFlow.value?.detailModel?.ring
            // The ring-settings text is formatted into the message and then registered as a link
            // whose click calls onRingSettingClicked.
            val message = this@DeviceShareDialogFragment.requireContext().getString(
                if (ring == false) {
                    R.string.device_share_add_message_no_ring
                } else {
                    R.string.device_share_add_message
                },
                viewModel.getSelectedDeviceModelName(),
                linkText,
            )

            binding.linkText.setLinkText(
                message,
                listOf(LinkData(linkText) { viewModel.onRingSettingClicked() }),
            )
            dialog.setView(binding.root)
            return dialog
        }
        // Stop mode: the title names the device from the arguments, while this message uses the
        // view model's selected model name.
        val message =
            this@DeviceShareDialogFragment.getString(
                R.string.device_share_stop_message,
                viewModel.getSelectedDeviceModelName(),
            )
        dialog.setMessage(message)
        return dialog
    }
}
