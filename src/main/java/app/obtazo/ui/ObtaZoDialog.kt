/*
 * Shows a two-button dialog that can't be cancelled by the user. It has two forms. With dialog
 * type "accept" (the default), it shows a prompt with clickable links. With any other type, it
 * asks the user to confirm turning something off. onCreateDialog must run first: it inflates the
 * binding, copies the string arguments into the public fields and attaches
 * NetworkCheckClickListener to both buttons. Only after that can setButtonsLoading and
 * handleObtaZo use the views and fields. The fragment-scoped viewModel supplies the account
 * country, which picks the Korean or the global texts. Each dismissal posts the guardian value to
 * the parent fragment manager.
 */
package app.obtazo.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.semSetButtonShapeEnabled
import android.view.View
import androidx.fragment.app.viewModels
import app.devicedetail.MultiComponentFragment
import com.samsung.android.app.find.R
import com.samsung.android.app.find.databinding.DialogButtonProgressCommonBinding
import androidx.core.os.bundleOf
import app.find.sharing.autoCleared
import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import androidx.appcompat.app.AlertDialog
import app.consent.ui.LinkData
import app.log.Logger2
import com.samsung.android.app.find.ui.widget.LinkTextView

class ObtaZoDialog : MultiComponentFragment(5) {
    /**
     * These fields stay "" until onCreateDialog fills them from the arguments. handleObtaZo reads
     * child and callFromName, and onDismiss sends guardian.
     */
    var guardian = ""
    var child = ""
    var callFrom = ""
    var callFromName = ""
    var dialogType = ""

    /**
     * The view model is scoped to this fragment. handleObtaZo uses it for requestBuddyUpdate, and
     * onCreateDialog uses it for the account country code.
     */
    val viewModel by viewModels<ObtaZoViewModel>()

    private var binding: DialogButtonProgressCommonBinding by autoCleared()

    // The first flag picks the button side, the second one whether it shows its progress.
    fun setButtonsLoading(positiveLoading: Boolean, negativeLoading: Boolean) {
        // With (true, true), the positive spinner shows and the positive button turns INVISIBLE,
        // so it keeps its layout space. The negative button is disabled and dimmed to 0.4. With
        // (true, false), all four changes reverse, which is how handleObtaZo resets the buttons.
        // The else branch does the same for the negative side. This method reads binding, so it
        // must not be called before onCreateDialog.
        if (positiveLoading) {
            binding.positiveProgress.visibility = if (negativeLoading) View.VISIBLE else View.GONE
            binding.positiveButton.visibility = if (negativeLoading) View.INVISIBLE else View.VISIBLE
            binding.negativeButton.isEnabled = negativeLoading.not()
            binding.negativeButton.alpha = if (negativeLoading) 0.4f else 1.0f
        } else {
            binding.negativeProgress.visibility = if (negativeLoading) View.VISIBLE else View.GONE
            binding.negativeButton.visibility = if (negativeLoading) View.INVISIBLE else View.VISIBLE
            binding.positiveButton.isEnabled = negativeLoading.not()
            binding.positiveButton.alpha = if (negativeLoading) 0.4f else 1.0f
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Logger2.logInfo("ObtaZoHandleDialog", "onCreateDialog", ">> HIT <<")
        binding = DialogButtonProgressCommonBinding.inflate(requireActivity().layoutInflater)

        // If the fragment has no arguments bundle at all, this block is skipped and dialogType
        // stays "", so the turn-off branch below is shown. If the bundle exists but lacks the type
        // key, dialogType becomes "accept".
        arguments?.run {
            guardian = getString("extra_guardian") ?: ""
            child = getString("extra_child") ?: ""
            callFrom = getString("extra_call_from") ?: ""
            callFromName = getString("extra_call_from_name") ?: ""
            dialogType = getString("extra_dialog_type") ?: "accept"
        }

        // Together with the setCancelable and setCanceledOnTouchOutside calls on the built dialog,
        // this stops back presses and outside touches from closing the dialog. Closing is left to
        // calls such as the one in handleObtaZo.
        isCancelable = false

        binding.positiveButton.semSetButtonShapeEnabled(true)
        // The shared listener gets 0 for the positive button here and 1 for the negative button
        // below.
        binding.positiveButton.setOnClickListener(NetworkCheckClickListener(this, 0))

        binding.negativeButton.semSetButtonShapeEnabled(true)
        binding.negativeButton.setOnClickListener(NetworkCheckClickListener(this, 1))

        val dialogTitle = when (dialogType) {
            "accept" -> {
                AnalyticsLogger.sendScreenView(AnalyticsScreen.LOCATION_SHARING_REQUESTS)
                val title = getString(R.string.device_detail_accept_info_title)
                // Korean texts mark the second link with "$" signs
                val contentString = if (viewModel.accountManager.buildAccountInfo().countryCode == "KOR") {
                    if (callFrom == "guardian") {
                        getString(R.string.device_detail_accept_guardian_content, callFromName, "$", "$", getString(R.string.learn_more_link))
                    } else {
                        getString(R.string.device_detail_accept_user_content, "$", "$", getString(R.string.learn_more_link))
                    }
                } else if (callFrom == "guardian") {
                    getString(R.string.device_detail_accept_guardian_content_global, callFromName, getString(R.string.learn_more_link))
                } else {
                    getString(R.string.device_detail_accept_user_content_global, getString(R.string.learn_more_link))
                }
                val link = if (viewModel.accountManager.buildAccountInfo().countryCode == "KOR") {
                    // split("$")[1] is the text between the first two "$" marks. For example, "a
                    // $b$ c" splits into ["a ", "b", " c"], so the link is "b", and content below
                    // becomes "a b c". For other countries the second link text is empty.
                    contentString.split("$")[1]
                } else {
                    ""
                }
                // Removing every "$" leaves the text that is displayed, which then contains both
                // link texts unmarked.
                val content = contentString.replace("$", "")
                // The list order is the learn-more text first, then the Korean second link. Each
                // has its own LearnMoreClick, created with 0 and 1 respectively.
                val links = listOf(
                    Pair(
                        requireContext().getString(R.string.learn_more_link),
                        LearnMoreClick(this, 0)
                    ), Pair(link, LearnMoreClick(this, 1))
                )
                binding.linkView.setLinkText(content, links.map { LinkData(it.first, it.second) })
                title
            }

            else -> {
                // Any dialogType other than "accept" lands here. callFromName fills both
                // placeholders of the content. The buttons are relabelled Cancel and OK, whereas
                // the accept branch keeps the layout's own labels.
                val title = getString(R.string.family_share_accept_turn_off_title)
                binding.negativeButton.text = getString(R.string.general_cancel)
                binding.positiveButton.text = getString(R.string.general_ok)
                binding.linkView.text = getString(R.string.family_share_accept_turn_off_content, callFromName, callFromName)
                title
            }
        }

        return AlertDialog.Builder(requireContext()).setTitle(dialogTitle).setView(binding.root).create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The result goes through the parent fragment manager under "family_share_dialog_dismiss".
        // A listener registered there for that key receives the guardian, or "" if none was
        // passed.
        parentFragmentManager.setFragmentResult(
            "family_share_dialog_dismiss", bundleOf("extra_user" to guardian)
        )
    }
}

// The dialog's names for the common button-progress layout's views: the negative button is its
// secondary button, and the message view (a LinkTextView) carries the links.
private val DialogButtonProgressCommonBinding.negativeButton get() = secondaryButton
private val DialogButtonProgressCommonBinding.negativeProgress get() = secondaryProgress
private val DialogButtonProgressCommonBinding.linkView get() = message as LinkTextView
