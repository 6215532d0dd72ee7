/*
 * Runs a location-sharing request dialog in which the user picks a sharing duration, then checks
 * the network and representative device before sending or confirming the request. onCreateDialog
 * inflates the radio form and builds the dialog. checkAndStartShare either sends the request at
 * once through startShare or first opens a consent dialog and a duration popup. The view model
 * does the request in its own scope and reports back through shareResult, which onViewCreated
 * collects into handleShareError. That method shows feedback, and processShareResult publishes the
 * outcome under "share_dialog_dismiss" to the parent fragment manager before dismissing. The
 * binding and alertDialog fields are shared state: the binding exists from onCreateDialog until
 * onDestroyView, and alertDialog marks that the duration popup has been shown.
 */
package app.consent

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import com.samsung.android.app.find.ui.dialog.FindAppShareDialog
import com.samsung.android.app.find.ui.dialog.NoNetworkDialog
import com.samsung.android.app.find.ui.widget.LinkTextView
import app.find.ui.RepDeviceDialogFragment
import app.find.dialog.ErrorState
import app.find.dialog.DialogDone
import app.find.dialog.LocationSnapshot
import app.consent2.ConsentType
import app.consent.ui.LinkData
import app.preferences2.LinkClickAction
import app.permission.WindowUtils
import app.permission.FragmentNavigator
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
import analytics.AnalyticsScreen
import analytics.ShareTimeValue as EventValue
import app.log.Logger2
import app.sharing3.SharingDuration
import app.consent2.GuardianConsentDialog
import app.contact.SocialIdResolver
import app.ui.binding.LinkLayoutBinding
import app.ui.binding.RadioFormBinding
import util.ActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

@AndroidEntryPoint
class ShareLocationFragment: HiltFragment() {
    /**
     * Read lazily from the arguments and false when absent; onCreate and the cancel path use it to
     * tell a parent confirmation apart from an ordinary request.
     */
    private val isParentConfirm: Boolean by lazy {
        requireArguments().getBoolean("isParents", false)
    }
    /**
     * Created in onCreateDialog and cleared in onDestroyView; every `binding!!` use below assumes
     * it is called inside that window.
     */
    private var binding: RadioFormBinding? = null

    /**
     * Holds the duration popup from showDurationDialog; checkAndStartShare treats a non-null value
     * as consent already given, and onDestroyView dismisses and clears it.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Must be called from a coroutine. It stops at the first failed check: no active network opens
     * the no-network activity, and a null or blank representative device id shows the device
     * prompt. Otherwise it sends the request directly when the child-account check is disabled or
     * the duration popup already exists; in every other case it opens the consent dialog first.
     */
    suspend fun checkAndStartShare() {
        val context: Context = requireContext()
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetwork
        if (networkInfo == null) {
            val intent = Intent(context, NoNetworkDialog::class.java)
            ActivityStarter.start(context, intent, intent)
        } else {
            val otherId = viewModel.repDeviceId
            if (otherId == null || otherId.isBlank()) {
                showSetRepDeviceDialog()
            } else {
                if (!viewModel.checkChildAccount.isEnabled() || alertDialog != null) {
                    startShare()
                } else {
                    val name = viewModel.savedStateHandle.get<String>("extra_name")
                    val isSocialId = viewModel.savedStateHandle.get<Boolean>("isSocialId") ?: false
                    // social ids are resolved before the share starts
                    val recipientId = if (isSocialId) {
                        SocialIdResolver.resolve(viewModel.contactRepository, viewModel.getRecipientId())
                    } else {
                        viewModel.getRecipientId()
                    }
                    startPeopleShare(name.orEmpty(), recipientId)
                }
            }
        }
    }
    /**
     * DialogDone and ErrorState both end in processShareResult, which dismisses this dialog, so
     * the snackbar or extra activity is started before that. Any other snapshot is ignored.
     */
    private suspend fun handleShareError(error: LocationSnapshot) {
        when (error) {
            DialogDone -> {
                showSnackBar(getString(R.string.share_location_request_sent))
                processShareResult(error)
            }
            is ErrorState -> {
                val errorMsg = error.error.message
                Logger2.logDebug("ShareLocationFragment", "showShareResult", "error message = ${errorMsg}")
                // A "404" outside the message-app flow looks up a status code for the recipient.
                // The mapped id is used only when social ids are supported and the mapping is
                // non-empty. A code of 0 opens nothing; any other code starts FindAppShareDialog
                // as a new, top-cleared task in this package, carrying the display name.
                if (errorMsg == "404" && !viewModel.isFromMessageApp()) {
                    val recipientId = if (viewModel.isSocialIdSupported() && viewModel.mappedRecipientId.isNotEmpty()) {
                        viewModel.mappedRecipientId
                    } else {
                        viewModel.getRecipientId()
                    }
                    val requestUri = viewModel.getStatusCode(recipientId)
                    Logger2.logInfo("ShareLocationFragment", "showShareResult", "NOT_FOUND. statusCode = $requestUri")
                    if(requestUri != 0) {
                        val context = requireContext()
                        context.startActivity(Intent(context, FindAppShareDialog::class.java).apply {
                            setPackage(context.packageName)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("display_name", getDisplayName())
                        })
                    }
                } else if (errorMsg == "FIND400N101") {
                    showSnackBar(getString(R.string.shr_already_shared_with_contact, getDisplayName()))
                } else {
                    showSnackBar(getString(R.string.something_went_wrong))
                }
                processShareResult(error)
            }
            else -> {}
        }
    }
    /**
     * The consent type depends only on whether the region's country code is exactly "KOR". The
     * consent dialog goes into the child fragment manager, and its "dialogResult" reaches the
     * ConsentResultListener registered in onViewCreated.
     */
    fun startPeopleShare(displayName: String, recipientEndpoint: String) {
        val shareType = if(viewModel.regionRepository.getCountryCode() == "KOR") {
            ConsentType.START_PEOPLE_SHARE_KOREA
        } else {
            ConsentType.START_PEOPLE_SHARE_GLOBAL
        }

        val mOptionGroup: RadioGroup = binding!!.mOptionGroup
        val duration = when(mOptionGroup.checkedRadioButtonId) {
            R.id.one_hour_option -> {
                // 1 hour
                SharingDuration(getString(R.string.one_hour), 1.hours.inWholeMilliseconds)
            }
            R.id.one_day_option -> {
                // 24 hours
                SharingDuration(getString(R.string.one_day), 1.days.inWholeMilliseconds)
            }
            R.id.always_option -> {
                SharingDuration(getString(R.string.indefinitely), 30000000000000L)
            }
            else -> {
                // not selected
                SharingDuration("", 0)
            }
        }


        GuardianConsentDialog().apply { arguments = bundleOf("consentType" to shareType.name, "targetNameKey" to displayName,
            "targetId" to recipientEndpoint) }.show(childFragmentManager, "ActionForChildDialogFragment")
    }

    /**
     * Builds the confirmation popup for the chosen duration. INDEFINITELY, which includes no
     * selection, uses the indefinite template. Otherwise ordinal 0 picks the one-hour text, 1 the
     * one-day text and any other ordinal the indefinite text, and that text is put into the
     * duration template. The terms link text is embedded in the message so setLinkText can make it
     * clickable.
     */
    fun showDurationDialog() {
        val displayName = getDisplayName()

        val linkLayoutBinding = LinkLayoutBinding.inflate(requireActivity().layoutInflater)
        val linkTextView: LinkTextView = linkLayoutBinding.linkText

        val context = requireContext()

        val linkData = if(viewModel.regionRepository.getCountryCode() == "KOR") {
            LinkData(context.getString(R.string.feature_share_request_terms_kor), LinkClickAction(context, 3))
        } else {
            LinkData(context.getString(R.string.feature_share_request_terms_other), LinkClickAction(context, 4))
        }

        val message: String
        val duration = getSelectedDuration()
        if (duration == ShareTimeValue.INDEFINITELY) {
            message = getString(R.string.share_location_request_indefinitely_popup, displayName, linkData.linkText)
        } else {
            val durationText = when (duration.ordinal) {
                0 -> getString(R.string.one_hour)
                1 -> getString(R.string.one_day)
                else -> getString(R.string.indefinitely)
            }
            message = getString(R.string.share_location_request_duration_popup, displayName, durationText, linkData.linkText)
        }
        linkTextView.setLinkText(message, listOf(linkData))
        val context2 = requireContext()
        val override = MaterialAlertDialogBuilder(context2)
        // the title is set on the new popup
        override.setTitle(getString(R.string.share_location_request_sharing_popup_title, displayName))
        override.setView(linkLayoutBinding.root)
        override.setPositiveButton(R.string.share, ConsentDialogClickListener(this, 0))
        override.setNegativeButton(R.string.cancel, ConsentDialogClickListener(this, 1))
        val motionDialog = override.create()
        motionDialog.initializeViewTreeOwners()
        // Storing the popup before showing it makes later checkAndStartShare calls go straight to
        // startShare, and lets onDestroyView dismiss it.
        alertDialog = motionDialog
        motionDialog.show()
    }

    /**
     * A blank current device id shows a snackbar whose text depends on whether the package manager
     * reports the tablet feature. Otherwise the representative-device dialog opens in the
     * activity's fragment manager; onViewCreated listens there for "rep_device_dialog_dismiss".
     */
    fun showSetRepDeviceDialog() {
        if (viewModel.currentDeviceId.isBlank()) {
            Logger2.logInfo("ShareLocationFragment", "showSetRepDeviceDialog", "view = $view")
            val context = requireContext()
            val pm = context.packageManager
            val msgId = if (pm.hasSystemFeature("com.samsung.feature.device_category_tablet")) {
                R.string.feature_choose_rep_as_pad_dialog_message
            } else {
                R.string.feature_choose_rep_as_phone_dialog_message
            }

            val activity = requireActivity()
            val message = getString(msgId)
            val snackBarContainer: View? = activity.findViewById(android.R.id.content)
            snackBarContainer?.let { container ->
                container.rootView?.let { rootView ->
                    WindowUtils.showCustomSnackbar(rootView, message)
                    // Returning here leaves the method, so the error below is logged only when the
                    // content view or its root view is missing.
                    return
                }
            }
            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
        } else {
            val supportFragmentManager = requireActivity().supportFragmentManager
            FragmentNavigator.showRepDeviceDialog(supportFragmentManager, RepDeviceDialogFragment(), null, 0x18)
        }
    }

    /**
     * Does nothing when the request comes from the message app. Otherwise it uses the same
     * root-view lookup and fallback logging as showSetRepDeviceDialog.
     */
    fun showSnackBar(message: String) {
        if(!viewModel.isFromMessageApp()) {
            val activity = requireActivity()
            val snackBarContainer: View? = activity.findViewById(android.R.id.content)
            snackBarContainer?.let { container ->
                container.rootView?.let { rootView ->
                    WindowUtils.showCustomSnackbar(rootView, message)
                    return
                }
            }
            Logger2.logError("SnackBarUtil", "showSnackBar", "content view is null!")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In parent-confirm mode back presses and outside touches cannot dismiss the dialog, so
        // only its buttons can close it.
        this@ShareLocationFragment.isCancelable = !isParentConfirm
    }

    val viewModel: PeopleSharingViewModel by viewModels()
    /**
     * The analytics value is derived from the selected duration's ordinal. The request runs on IO
     * in the view model's scope, so it outlives this view, and its result comes back through
     * shareResult.
     */
    fun startShare() {
        val type = getSelectedDuration()
        val value = EventValue(type.ordinal).value
        AnalyticsLogger.sendEvent(AnalyticsScreen.PEOPLE_SHARE_POPUP, AnalyticsEvent.PEOPLE_SHARE_START, value, value.toString())
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.requestShare(type)
        }
    }

    /**
     * Uses the binding made in onCreateDialog, which a dialog fragment builds before it asks for
     * the content view; calling this earlier would throw.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        alertDialog?.dismiss()
        alertDialog = null
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Records whether the duration popup existed; this bundle comes back as savedInstanceState
        // in onCreateDialog and is passed to the show listener.
        outState.putBoolean("isParentsConfirm", alertDialog != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.AnalyticsLogger.sendScreenView(analytics.AnalyticsScreen.LOCATION_SHARING_REQUESTS)

        // The collection is tied to the view lifecycle, so it stops when the view is destroyed;
        // results emitted after that are not handled here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareResult.collect { result ->
                handleShareError(result)
            }
        }

        // The consent dialog result is registered on the child manager with this view's lifecycle.
        // The device-dialog result is registered on the activity's manager with the fragment's
        // lifecycle.
        childFragmentManager.setFragmentResultListener("dialogResult", viewLifecycleOwner, ConsentResultListener(this, 0))

        requireActivity().supportFragmentManager.setFragmentResultListener("rep_device_dialog_dismiss", this, ConsentResultListener(this, 1))


    }

    /**
     * The message-app text uses the display name twice and the normal text three times, each
     * followed by the terms link. The header shows only in the message-app flow, and the negative
     * label is "stop now" in parent-confirm mode.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater: LayoutInflater = this@ShareLocationFragment.requireActivity().getLayoutInflater()
        binding = RadioFormBinding.inflate(inflater)

        val displayName = getDisplayName()
        val view = binding!!.mLinkText

        val context = requireContext()

        val linkData = if(viewModel.regionRepository.getCountryCode() == "KOR") {
            LinkData(context.getString(R.string.feature_share_request_terms_kor), LinkClickAction(context, 3))
        } else {
            LinkData(context.getString(R.string.feature_share_request_terms_other), LinkClickAction(context, 4))
        }

        val text = if(viewModel.isFromMessageApp()) {
            getString(R.string.share_location_request_message_other_app, displayName, displayName, linkData.linkText)
        } else {
            getString(R.string.share_location_request_message, displayName, displayName, displayName, linkData.linkText)
        }
        view.setLinkText(text, listOf(linkData))

        val mHeaderText = binding!!.mHeaderText
        mHeaderText.visibility = if(viewModel.isFromMessageApp()) View.VISIBLE else View.GONE

        var button = getString(if (isParentConfirm) R.string.stop_now else R.string.cancel)

        val context2 = requireContext()
        val override = MaterialAlertDialogBuilder(context2)
        override.setTitle(this.getString(R.string.share_location_request_title, displayName))

        override.setView(binding!!.root)
        // The empty lambdas only create the buttons. The show listener receives the dialog and the
        // saved state once the dialog is displayed.
        override.setPositiveButton(R.string.share) {
         _, _ ->
        }
        override.setNegativeButton(button) {
            _, _ ->
        }

        val motionDialog = override.create()
        motionDialog.initializeViewTreeOwners()
        motionDialog.setOnShowListener(
            ConfirmDialogShowListener(
                this,
                motionDialog,
                savedInstanceState
            )
        )

        return motionDialog
    }

    /**
     * Every dismissal, whatever caused it, publishes an empty bundle under "share_dialog_dismiss"
     * to the parent manager.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val b = Bundle()
        parentFragmentManager.setFragmentResult("share_dialog_dismiss", b)
    }
    /**
     * In parent-confirm mode the request is rejected on IO with the selected duration before the
     * cancel event is logged. An empty result is sent and the dialog dismissed in both modes.
     */
    fun onCancelClicked() {
        if(isParentConfirm) {
            val duration = getSelectedDuration()
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.rejectShareRequest(duration)
            }
        }
        AnalyticsLogger.sendEvent(AnalyticsScreen.PEOPLE_SHARE_POPUP, AnalyticsEvent.PEOPLE_SHARE_CANCEL, null, null)
        val b = Bundle()
        val fragmentManager = parentFragmentManager
        fragmentManager.setFragmentResult("share_dialog_dismiss", b)
        dismiss()
    }
    /**
     * No selection maps to INDEFINITELY, the same as the always option. For example, an unchecked
     * group yields INDEFINITELY.
     */
    fun getSelectedDuration(): ShareTimeValue {
        val mOptionGroup: RadioGroup = binding!!.mOptionGroup
        val checkedRadioButtonId = mOptionGroup.checkedRadioButtonId

        return when (checkedRadioButtonId) {
            R.id.one_hour_option -> ShareTimeValue.ONE_HOUR
            R.id.one_day_option -> ShareTimeValue.ONE_DAY
            R.id.always_option -> ShareTimeValue.INDEFINITELY
            else -> ShareTimeValue.INDEFINITELY
        }
    }
    /**
     * A null, empty or whitespace-only saved name, such as "  ", is replaced by the empty-name
     * string.
     */
    fun getDisplayName(): String {
        val name = viewModel.savedStateHandle.get<String>("extra_name") ?: ""
        if (name.isBlank()) {
            return getString(R.string.empty_name)
        }
        return name
    }
    /**
     * The share model is read on IO, and the code resumes on the caller's context to publish the
     * result. A "404" error is reported as "share_success" with "token_not_found" set to true;
     * other errors send only "share_fail". A snapshot matching no branch publishes nothing but
     * still dismisses.
     */
    private suspend fun processShareResult(error: LocationSnapshot) {
        val model: PeopleShareModel? = withContext(Dispatchers.IO) {
            viewModel.getPeopleShareModel()
        }

        val bundle = when {
            error == DialogDone -> {
                bundleOf(
                    "share_result" to "share_success",
                    "share_created_time" to model?.createdTime,
                    "share_expire_time" to model?.expireTime
                )
            }

            error is ErrorState && error.error.message == "404" -> {
                bundleOf(
                    "share_result" to "share_success",
                    "share_created_time" to model?.createdTime,
                    "share_expire_time" to model?.expireTime,
                    "token_not_found" to true
                )
            }

            error is ErrorState -> {
                bundleOf("share_result" to "share_fail")
            }
            else -> {
                null
            }

        }
        if (bundle != null) {
            parentFragmentManager.setFragmentResult(
                "share_dialog_dismiss",
                bundle
            )
        }

        dismiss()
    }
    /**
     * Does nothing when the binding is already cleared; otherwise it toggles the three option
     * views together.
     */
    fun setButtonsClickable(z: Boolean) {
        binding?.let { rb ->
            rb.mOptionOne.isClickable = z
            rb.mOptionTwo.isClickable = z
            rb.mOptionThree.isClickable = z
        }
    }
}
