/*
 * Shows a pairing dialog whose texts and buttons come from fragment arguments. Tapping the
 * positive button runs the save step in the view model's scope. That step emits Changed, and the
 * collector started in onCreate turns it into dismiss(). Each dismissal then hands the arguments
 * back to the parent as a fragment result.
 */
package app.find.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.appcompat.app.AlertDialog
import app.find.dialog.DialogState
import app.log.Logger2 as Logger
import com.samsung.android.app.find.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class RepDeviceDialogFragment : BaseHiltFragment() {
    val viewModel: RepDeviceViewModel by viewModels()
    private val repFlag by lazy { requireArguments().getBoolean("rep_flag") }
    private val cancelableFlag by lazy { requireArguments().getBoolean("is_setting") }
    private val singleButtonFlag by lazy { requireArguments().getBoolean("is_satellite_mode") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The state flow replays its current value. A recreated fragment whose view model
            // already holds Changed therefore dismisses at once.
            viewModel.stateFlow.collect { state ->
                if (state == DialogState.Changed) dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger.logInfo("RepDeviceDialogFragment", "onCreateDialog", ">> HIT <<")
        val builder = AlertDialog.Builder(requireActivity()).apply {
            setTitle(requireContext().getString(if (repFlag) R.string.pairing_soon else R.string.pairing_done))
            // With is_setting false, the update message is shown whatever rep_flag says. With it
            // true, rep_flag true picks the scanning message and false picks the stay-close one.
            setMessage(
                requireContext().getString(
                    if (!cancelableFlag) R.string.keep_this_smartthings_tag_nearbyupdate_on_going
                    else if (repFlag) R.string.keep_this_smartthings_tag_nearbyhistory_scanning_on_going
                    else R.string.keep_this_smartthings_tag_nearbyplease_stay_close_as_the_timer_isrunning
                )
            )
            if (singleButtonFlag) {
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
            } else {
                setPositiveButton(R.string.connect) { dialog, _ ->
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel) { _, _ ->
                    dismiss()
                }
            }
        }
        return builder.create().apply {
            setCancelable(cancelableFlag)
            setCanceledOnTouchOutside(cancelableFlag)
            // The listener set here replaces the builder's positive handler. In both button
            // layouts, including the single OK button, the tap runs the load block instead of
            // dismissing.
            setOnShowListener {
                // Replaces the default click handling so the dialog stays open until the state changes
                getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                    // Mode 1 runs in the view model's scope on the IO dispatcher, so the work is
                    // tied to the view model rather than to this dialog.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { RepDeviceLoadBlock(1, viewModel).invoke() }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger.logInfo("RepDeviceDialogFragment", "onDismiss", ">> HIT <<")
        // Runs on every dismissal path: the Changed state, Cancel, back press or an outside tap
        // when allowed. It falls back to an empty bundle when there are no arguments.
        parentFragmentManager.setFragmentResult("rep_device_dialog_dismiss", arguments ?: Bundle())
    }
}
