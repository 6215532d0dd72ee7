/*
 * Shows a confirmation dialog that starts or stops location sharing for the selected device, and
 * sends child accounts through a separate consent dialog before the change is applied. The
 * "extra_device_location_share_on" argument picks the mode. On builds a message with a privacy
 * link and takes over the positive button in the show listener. Off shows a plain message, and its
 * button follows the view model's loading state. The positive button runs confirm, which either
 * opens the consent dialog or calls updateLocationShare and dismisses, and on view destruction the
 * shared dialog state is set back to Hidden.
 */
package app.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import actiondialog.ActionDialogFactory as ActionForChildDialogFragment
import app.consent.ui.LinkData
import app.consent2.ConsentType
import app.detail.BuddyListViewModel
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import app.find.dialog.DialogState
import app.deviceshare.PeopleItem as SharedPersonItem
import app.ui.binding.LinkLayoutBinding
import app.preferences2.LinkClickAction
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.samsung.android.app.find.R

@AndroidEntryPoint
class ChildActionDialogFragment : FindService() {
    /**
     * Scoped to the activity, so the state it holds outlives this dialog and is shared with the
     * host activity.
     */
    private val viewModel: BuddyListViewModel by activityViewModels()
    /**
     * Read lazily from the arguments on first access; a missing "extra_device_location_share_on" key reads as
     * false, which selects the stop-sharing flow.
     */
    private val guardianFlag: Boolean by lazy { requireArguments().getBoolean("extra_device_location_share_on") }
    /**
     * Null on a fresh start; after recreation it holds the stored value, or false when the bundle
     * exists but lacks the key. Every check here treats only true as agreed, so null and false
     * behave alike.
     */
    private var guardianAgreed: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the fragment drops below STARTED and starts
            // again on the next start; collectLatest cancels an unfinished handleUiState call when
            // a newer state arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dialogStateFlow.collectLatest(::handleUiState)
            }
        }

        // Only for child accounts: any result posted under "dialogResult" on the activity's
        // fragment manager closes this dialog, and the listener is removed once this fragment is
        // destroyed.
        if (viewModel.checkChildAccountUseCase.isEnabled()) {
            requireActivity().supportFragmentManager
                .setFragmentResultListener(
                    "dialogResult",
                    this@ChildActionDialogFragment,
                ) { _, _ ->
                    dismiss()
                }
        }

        this@ChildActionDialogFragment.guardianAgreed =
            savedInstanceState?.getBoolean(ARG_GUARDIAN_AGREEMENT, false)
    }

    override fun onDestroyView() {
        // Launched on the fragment's lifecycleScope, which destroying the view does not cancel;
        // the Hidden assignment below runs synchronously, possibly before this coroutine has run.
        lifecycleScope.launch {
            viewModel.resetUiForDialogCallback()
        }
        viewModel.dialogState.value = DialogState.Hidden

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Written only when a value exists, but a recreated fragment still reads false rather than
        // null, because the restored bundle itself is non-null.
        this@ChildActionDialogFragment.guardianAgreed?.let { v ->
            outState.putBoolean(ARG_GUARDIAN_AGREEMENT, v)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = DialogBuilder(requireContext())
        // The click confirms (confirm) and the dialog closes. In guardian mode configureDialog replaces this
        // click in the show listener, so the dialog stays open while the consent dialog opens.
        builder.setPositiveButton(if (this@ChildActionDialogFragment.guardianFlag) R.string.share_link_dialog_create else R.string.device_share_stop) { _, _ -> confirm() }
        // Cancel and a back or outside cancel both go through the fragment's dismiss, so the
        // fragment is removed along with its dialog.
        builder.setNegativeButton(R.string.dialog_button_cancel) { _, _ -> dismiss() }
        builder.setOnCancelListener { dismiss() }
        val dialog = builder.create()

        dialog.initializeViewTreeOwners()
        // Runs before the first show, so the show listeners it sets are in place when the buttons
        // are created.
        this@ChildActionDialogFragment.configureDialog(dialog = dialog)

        return dialog
    }

    /**
     * Opens the consent dialog on the activity's fragment manager, not as a child of this
     * fragment, so a "dialogResult" posted there reaches the listener registered in onCreate.
     */
    private fun showActionForChildDialog() {
        // On with country code "KOR" gives START_DEVICE_SHARE_KOREA, on with any other code gives
        // START_DEVICE_SHARE_GLOBAL, and off gives STOP_DEVICE_SHARE.
        val packageName = if (this@ChildActionDialogFragment.guardianFlag) {
            val accountInfo = viewModel.accountManager.buildAccountInfo()
            if (accountInfo.countryCode == "KOR") {
                ConsentType.START_DEVICE_SHARE_KOREA
            } else {
                ConsentType.START_DEVICE_SHARE_GLOBAL
            }
        } else {
            ConsentType.STOP_DEVICE_SHARE
        }
        val deviceName = viewModel.getSelectedDeviceModelName()
        val deviceId = viewModel.getSelectedDeviceId()
        // The first PeopleItem in the current share list supplies the id; with no such item or a
        // null id, an empty string is passed.
        val socialId =
            viewModel.deviceShareItems.value.filterIsInstance<SharedPersonItem>().firstOrNull()?.people?.userId
                .orEmpty()

        ActionForChildDialogFragment.newInstance(
            packageName,
            deviceName,
            deviceId,
            socialId,
        ).show(
            requireActivity()
                .supportFragmentManager, "ActionForChildDialogFragment"
        )
    }

    /**
     * The positive button (the first commit's DeviceActionCoroutine 7 and BackgroundTask, both out): a
     * child account asks its guardian first (the consent dialog) until agreed; otherwise the device's
     * shares carry its location (on) or no longer do (off), and the dialog closes.
     */
    private fun confirm() {
        // A child account opens the consent dialog on every press until guardianAgreed becomes
        // true, and nothing is updated in the meantime.
        if (viewModel.checkChildAccountUseCase.isEnabled() && guardianAgreed != true) {
            showActionForChildDialog()
            return
        }
        // dismiss follows the update call directly, without waiting for any result from it.
        viewModel.updateLocationShare(guardianFlag)
        dismiss()
    }

    private fun configureDialog(dialog: AlertDialog) {
        // Three titles: on and agreed, on and not yet agreed, and off whatever the agreement.
        dialog.setTitle(
            if (this@ChildActionDialogFragment.guardianFlag) {
                if (this@ChildActionDialogFragment.guardianAgreed == true) {
                    R.string.device_location_share_start_agreed_title
                } else {
                    R.string.device_location_share_start_title
                }
            } else {
                R.string.device_location_share_stop_title
            },
        )

        if (this@ChildActionDialogFragment.guardianFlag) {
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = LinkLayoutBinding.inflate(inflater)
            val linkTextView = binding.linkText
            val context = requireContext()
            // "KOR" accounts get the Korean privacy policy text, all others the privacy notice;
            // each opens through LinkClickAction with its own code.
            val linkData =
                if (viewModel.accountManager.buildAccountInfo().countryCode == "KOR") {
                    LinkData(
                        context.getString(R.string.about_privacy_policy_korea),
                    ) {
                        LinkClickAction(context, 4).invoke()
                    }
                } else {
                    LinkData(
                        context.getString(R.string.device_location_share_privacy_notice),
                    ) {
                        LinkClickAction(context, 5).invoke()
                    }
                }

            val messageRes = if (this@ChildActionDialogFragment.guardianAgreed == true) {
                R.string.device_location_share_start_agreed_message
            } else {
                R.string.device_location_share_start_message
            }
            // The link text is the second format argument, so the message contains exactly the
            // text that linkData describes.
            val message = this@ChildActionDialogFragment.requireContext().getString(
                messageRes,
                viewModel.getSelectedDeviceModelName(),
                linkData.linkText,
            )

            linkTextView.setLinkText(message, listOf(linkData))
            dialog.setView(binding.root)
        } else {
            // Off mode needs no link, so a plain message replaces the custom view.
            val linkMessage: String = this@ChildActionDialogFragment.getString(
                if (this@ChildActionDialogFragment.guardianAgreed == true) {
                    R.string.device_location_share_stop_agreed_message
                } else {
                    R.string.device_location_share_stop_message
                },
                viewModel.getSelectedDeviceModelName(),
            )
            dialog.setMessage(linkMessage)
        }

        if (this@ChildActionDialogFragment.guardianFlag) {
            // getButton only returns the button once the dialog is shown, hence the show listener.
            // Replacing the click listener removes AlertDialog's automatic dismiss, so confirm
            // alone decides whether the dialog closes. The early return skips the loading handling
            // below.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { confirm() }
            }
            return
        }
        dialog.setOnShowListener {
            // Read once per show from the current value; later state changes do not re-enable the
            // button through this listener.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                viewModel.dialogStateFlow.value != DialogState.Loading
        }
        // setLoading receives the loading flag as it stands when the dialog is configured.
        this@ChildActionDialogFragment.setLoading(loading = viewModel.dialogStateFlow.value == DialogState.Loading)
    }

    companion object {
        /**
         * Bundle key that carries guardianAgreed across recreation.
         */
        private const val ARG_GUARDIAN_AGREEMENT = "guardian_agreement"
    }
}
