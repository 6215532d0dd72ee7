package sharing

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.detail.BuddyListViewModel
import com.samsung.android.app.find.R

/**
 * The device detail share list's location dialog (tag DeviceLocationShareDialogFragment, opened by the location
 * row's switch through DetailActionHandler): asks whether the device's shares carry its location
 * ("extra_device_location_share_on" true) or no longer do. OK sends it (BuddyListViewModel.updateLocationShare);
 * cancelling leaves the shares as they are, and the row shows the stored state again.
 */
class LocationShareFragment : DialogFragment() {
    private val viewModel: BuddyListViewModel by activityViewModels()
    private val shareOn: Boolean by lazy { requireArguments().getBoolean("extra_device_location_share_on", false) }
    private var confirmed = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(if (shareOn) R.string.device_location_share_on_title else R.string.device_location_share_off_title)
            .setMessage(if (shareOn) R.string.device_location_share_on_message else R.string.device_location_share_off_message)
            .setPositiveButton(R.string.ok) { _, _ ->
                confirmed = true
                viewModel.updateLocationShare(shareOn)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!confirmed) viewModel.keepLocationShare()
    }
}
