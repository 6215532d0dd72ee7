/*
 * Shows a dialog that lets the user ring a device or stop the ring, with title, texts and layout
 * picked by device type and ring state. onCreateDialog inflates one binding that onCreateView then
 * returns, and onViewCreated reads the view model's current RingUiData once to decide whether to
 * ring automatically, then collects uiState and redraws through updateUi on each non-null value.
 * The stored launch action in LaunchActionHolder is shared state: isLaunchAction consumes it, so
 * only the first matching check sees it. A saved-state flag stops a recreated dialog from ringing
 * again, and onStop stops an active ring and dismisses unless the activity is changing
 * configuration.
 */
package app.obtazo.ui

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.find.sharing.autoCleared
import app.devicedetail.MultiComponentFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.device.RingState
import com.samsung.android.app.find.core.model.type.DeviceType
import databinding.FragmentRingDialogBinding
import app.device.ui.RingUiData
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import launch.action.LaunchActionHolder
import launch.action.LaunchActionType
import app.log.Logger2
import app.util2.HelperUtils

class RingDialogFragment :
    MultiComponentFragment(6) {

    /**
     * Obtained through viewModels(), so the RingDialogViewModel belongs to this fragment and
     * outlives a configuration change, which is why onStop can let a ring run on through rotation.
     */
    private val viewModel: RingDialogViewModel by viewModels()

    /**
     * Assigned in onCreateDialog, which must run before onCreateView and onViewCreated read it.
     */
    private var binding by autoCleared<FragmentRingDialogBinding>()

    companion object {
        private const val TAG = "RingDialogFragment"
        // Key of the flag that onSaveInstanceState writes; a non-null saved Bundle carrying it
        // marks the view as recreated.
        private const val BUNDLE_RECREATE = "recreate"

        // Returns true when the stored launch action targets this device with the RING action, or
        // else when the device is not BUDS and its state allows a request. Since && binds tighter
        // than ||, BUDS in a requestable state with no launch action gives false, while BUDS with
        // a matching launch action gives true.
        private fun isLaunchAction(ringData: RingUiData): Boolean {
            val isLaunchAction = LaunchActionHolder.getCurrentState()?.let { state ->
                val isMatchedDeviceId = state.id == ringData.deviceId
                // A launch action for this device with any other action type gives false for this
                // part and is not cleared below.
                val isMatchedRingAction = state.action == LaunchActionType.RING
                isMatchedDeviceId && isMatchedRingAction
            } ?: false
            Logger2.logInfo(
                TAG, "isLaunchAction",
                "ring state = " + ringData.state + " , isLaunchAction = " + isLaunchAction
            )

            // Consume launch action
            if (isLaunchAction)
                // Clearing here means a later call on the same launch action sees null, so only
                // the type and state test can make it true.
                LaunchActionHolder.clearLaunchAction()

            return isLaunchAction ||
                ringData.type != DeviceType.BUDS && ringData.state.isAvailableStateToRequest()
        }
    }

    /**
     * Written on every save, so any later onViewCreated that receives this Bundle skips the
     * automatic ring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_RECREATE, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keep-screen-on flag from the host activity's window when the fragment is
        // destroyed.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with the activity's inflater because no container exists yet; the dialog and
        // the fragment view share this single root.
        binding = FragmentRingDialogBinding.inflate(requireActivity().layoutInflater)

        // FLAG_KEEP_SCREEN_ON on the dialog window keeps the display on while the dialog is shown.
        return MaterialAlertDialogBuilder(requireContext())
            .setView(binding.root).create()
            .also { dialog ->
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
    }

    /**
     * Returns the root made in onCreateDialog instead of inflating again, so calling this before
     * onCreateDialog would read an unset binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the value once, synchronously; if it is still null, no automatic ring is
        // considered for this view, even when a value arrives later through the collector.
        viewModel.uiState.value?.let { data ->
            val isRecreate = savedInstanceState?.getBoolean(BUNDLE_RECREATE) ?: false
            // isLaunchAction clears the stored launch action, so it is checked before updateUi
            // and this check only passes once per launch.
            val shouldRing = !isRecreate && isLaunchAction(data)
            // Draws the first state at once instead of waiting for the collector below.
            updateUi(data)

            // Trigger the ring action from the launch action
            if (!isRecreate) {
                // The ring request is posted to the main looper 100 ms later instead of being
                // called directly, so it runs after this method returns.
                if (shouldRing) {
                    // Trigger ring handler after 100ms
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            viewModel.requestRing()
                        }, 100
                    )
                }
            }
        }
        // Lets the layout's binding expressions follow the view lifecycle rather than the
        // fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // The collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState
                .filterNotNull()
                .collect {
                    updateUi(it)
                }
        }

        // The button toggles: PROGRESSING or RINGING stops the ring, and every other state, error
        // states included, requests one; a null state does nothing.
        binding.ringButton.setOnClickListener {
            viewModel.uiState.value?.let { ringData ->
                when (ringData.state) {
                    RingState.PROGRESSING,
                    RingState.RINGING -> viewModel.stopRing()
                    else -> viewModel.requestRing()
                }
            }
        }
    }

    override fun onStop() {
        Logger2.logInfo(TAG, "onStop", ">> HIT <<")
        // On a configuration change the ring keeps going and the dialog is not dismissed; the
        // recreate flag then keeps the new view from ringing again.
        if (requireActivity().isChangingConfigurations) {
            // Don't stop ring on a configuration change
            return super.onStop()
        }

        viewModel.uiState.value?.let { ringData ->
            val ringState =
                ringData.state
            // Only an active or starting ring is stopped; READY or error states are left alone.
            if (ringState == RingState.RINGING || ringState == RingState.PROGRESSING) {
                viewModel.stopRing()
            }
        }
        super.onStop()
        // The state-loss variant is used because by this point onSaveInstanceState may already
        // have run, and a plain dismiss then throws.
        dismissAllowingStateLoss()
    }

    /**
     * Rebuilds the whole dialog from one RingUiData; it runs on the first read in onViewCreated
     * and on each collected value, so every call must be safe to repeat.
     */
    private fun updateUi(ringData: RingUiData) {
        // Hands the data to the layout's binding expressions before the manual view updates below.
        binding.viewModel = ringData

        ringData.let { data ->
            val deviceType = data.type
            val supportRingStop = data.supportRingStop
            val deviceName = data.name
            val supportRingPath = data.supportRing
            val ringState = data.state
            val isRingWear = data.isRingOnWear

            Logger2.logInfo(TAG, "updateTitle", deviceType.toString())

            // Set dialog title
            val productNameResId = when (deviceType) {
                DeviceType.PHONE -> R.string.ring_dialog_title_phone
                DeviceType.TAB -> R.string.ring_dialog_title_tab
                DeviceType.WATCH ->
                    if (supportRingPath) {
                        R.string.ring_dialog_title_watch
                    } else {
                        R.string.ring_dialog_title_watch_no_support
                    }
                DeviceType.BUDS -> R.string.ring_dialog_title_buds
                DeviceType.SPEN -> R.string.ring_dialog_title_spen
                DeviceType.FIT -> R.string.ring_dialog_title_fit
                DeviceType.RING -> R.string.ring_dialog_title_ring
                else -> R.string.ring_dialog_title
            }
            // Every title string gets deviceName as its format argument; a string without a
            // placeholder just ignores it.
            dialog?.setTitle(context?.resources?.getString(productNameResId, deviceName))

            // Shown only for BUDS outside error states; the top margin of the action buttons
            // further down reads this visibility.
            binding.earbudsContainer.visibility =
                if (deviceType == DeviceType.BUDS && !ringState.isErrorState()) View.VISIBLE else View.GONE

            // Despite the name this is a String: if the ringState list holds any entry other than
            // READY, it becomes two newlines plus an interruption note chosen by device type, else
            // "". For example [READY, RINGING] on a RING device gives the splugin band note, while
            // [READY, READY] gives "".
            val notClosedRingNameList = data.ringState.filterNot { it == RingState.READY }
                .let { errorStateList ->
                    if (errorStateList.isNotEmpty()) {
                        "\n\n" +
                            when (deviceType) {
                                DeviceType.BUDS ->
                                    context?.resources?.getString(R.string.family_share_interrupted_launcher)
                                DeviceType.RING, DeviceType.SPEN ->
                                    context?.resources?.getString(R.string.family_share_interrupted_splugin_band)
                                else ->
                                    context?.resources?.getString(R.string.family_share_interrupted_watch)
                            }
                    } else {
                        ""
                    }
                }

            // Set message
            val message = when (deviceType) {
                DeviceType.PHONE ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_phone, deviceName)
                DeviceType.TAB ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_tab, deviceName)
                DeviceType.FIT ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_fit_sec)
                DeviceType.WATCH ->
                    if (supportRingPath) {
                        context?.resources?.getString(R.string.family_share_ring_subtitle, deviceName)
                    } else {
                        context?.resources?.getString(R.string.device_detail_ring_subtitle_40_watch)
                    }
                DeviceType.RING ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_no_ring)
                DeviceType.BUDS ->
                    if (isRingWear) {
                        context?.resources?.getString(R.string.family_share_ring_subtitle_tws)
                    } else {
                        context?.resources?.getString(R.string.family_share_ring_subtitle_combined, deviceName)
                    }
                DeviceType.SPEN ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_spen)
                else ->
                    context?.resources?.getString(R.string.family_share_ring_subtitle_other, deviceName)
            }
            // Appends the interruption note to the device message; message may be null when
            // context is null.
            val subTitle = HelperUtils.concatStrings(
                message,
                notClosedRingNameList
            )
            binding.subtitle.text = subTitle

            // Set footer text
            val footerText = when (deviceType) {
                DeviceType.PHONE ->
                    if (supportRingStop) {
                        context?.resources?.getString(R.string.family_share_ring_footer_phone_stoppable)
                    } else {
                        context?.resources?.getString(R.string.family_share_ring_footer_phone_no_stoppable)
                    }
                DeviceType.TAB ->
                    if (supportRingStop) {
                        context?.resources?.getString(R.string.family_share_ring_footer_tab_stoppable)
                    } else {
                        context?.resources?.getString(R.string.family_share_ring_footer_tab_no_stoppable)
                    }
                DeviceType.FIT ->
                    context?.resources?.getString(R.string.family_share_ring_footer_fit)
                DeviceType.WATCH ->
                    if (supportRingPath) {
                        context?.resources?.getString(R.string.family_share_ring_footer_watch)
                    } else {
                        context?.resources?.getString(R.string.device_detail_ring_footer_no_ring)
                    }
                DeviceType.RING ->
                    context?.resources?.getString(R.string.family_share_ring_footer_no_ring)
                DeviceType.BUDS ->
                    if (isRingWear) {
                        context?.resources?.getString(R.string.family_share_ring_footer_tws, deviceName)
                    } else {
                        context?.resources?.getString(R.string.family_share_ring_footer_combined)
                    }

                DeviceType.SPEN ->
                    context?.resources?.getString(R.string.family_share_ring_footer_spen)
                else ->
                    if (supportRingStop) {
                        context?.resources?.getString(R.string.family_share_ring_footer_other_stoppable, deviceName)
                    } else {
                        context?.resources?.getString(R.string.family_share_ring_footer_other_no_stoppable, deviceName)
                    }
            }
            binding.footerText.text = footerText

            // Set sub title
            val titleStr = when (ringState) {
                RingState.NETWORK_ERROR ->
                    context?.resources?.getString(R.string.family_share_title_state_network_error)
                RingState.DURING_CALL_ERROR ->
                    context?.resources?.getString(R.string.family_share_title_state_during_call)
                RingState.FINDING_OPTION_OFF_ERROR -> {
                    val findingOptionOffResId =
                        if (deviceType != DeviceType.PHONE && deviceType != DeviceType.TAB) {
                            R.string.family_share_title_state_finding_option_off
                        } else {
                            R.string.family_share_title_state_finding_option_off_phone
                        }
                    context?.resources?.getString(findingOptionOffResId, deviceName)
                }
                else -> {
                    when (deviceType) {
                        DeviceType.PHONE ->
                            context?.resources?.getString(R.string.family_share_title_phone)
                        DeviceType.TAB ->
                            context?.resources?.getString(R.string.family_share_title_tab)
                        DeviceType.WATCH ->
                            if (supportRingPath) {
                                context?.resources?.getString(R.string.family_share_title_watch)
                            } else {
                                context?.resources?.getString(R.string.family_share_title_watch_no_support)
                            }
                        DeviceType.BUDS ->
                            context?.resources?.getString(R.string.family_share_title_buds)
                        DeviceType.SPEN ->
                            context?.resources?.getString(R.string.family_share_title_spen)
                        DeviceType.FIT ->
                            context?.resources?.getString(R.string.family_share_title_fit)
                        DeviceType.RING ->
                            context?.resources?.getString(R.string.family_share_title_ring)
                        else ->
                            context?.resources?.getString(R.string.family_share_title_other, deviceName)
                    }
                }
            }
            binding.titleLabel.text = titleStr

            val isEarbudsVisible = binding.earbudsContainer.visibility == View.VISIBLE
            val isMuteIconVisible = binding.secondRing.muteIconContainer.visibility == View.VISIBLE
            val container = binding.actionButtonContainer
            val params = container.layoutParams as ViewGroup.MarginLayoutParams
            // Three cases: earbuds and mute icon both visible, earbuds only, or no earbuds; the
            // mute icon setting is ignored when the earbuds container is gone.
            params.topMargin =
                if (isEarbudsVisible) {
                    if (isMuteIconVisible) {
                        resources.getDimensionPixelSize(R.dimen.device_detail_ring_container_margin_top_from_mute_icon)
                    } else {
                        resources.getDimensionPixelSize(R.dimen.device_detail_ring_container_margin_top_from_earbuds)
                    }
                } else {
                    resources.getDimensionPixelSize(R.dimen.device_detail_ring_container_margin_top)
                }
            // Assigning layoutParams back makes the container lay out again with the new margin.
            container.layoutParams = params

            // Show progress while the launch action starts ringing
            val displayState =
                if (data.isInitUiState && isLaunchAction(data)) RingState.PROGRESSING else ringState

            // Each branch makes exactly one of subtitle, footer, title label and status text
            // visible: footer while ringing, status while progressing, title label on error,
            // subtitle otherwise.
            if (displayState == RingState.RINGING) {
                binding.let {
                    it.subtitle.visibility = View.GONE
                    it.footerText.visibility = View.VISIBLE
                    it.titleLabel.visibility = View.GONE
                    it.statusText.visibility = View.GONE
                }
            } else if (displayState == RingState.PROGRESSING) {
                binding.let {
                    it.subtitle.visibility = View.GONE
                    it.footerText.visibility = View.GONE
                    it.titleLabel.visibility = View.GONE
                    it.statusText.visibility = View.VISIBLE
                }
            } else if (displayState.isErrorState()) {
                binding.let {
                    it.subtitle.visibility = View.GONE
                    it.footerText.visibility = View.GONE
                    it.titleLabel.visibility = View.VISIBLE
                    it.statusText.visibility = View.GONE
                }
            } else {
                binding.let {
                    it.subtitle.visibility = View.VISIBLE
                    it.footerText.visibility = View.GONE
                    it.titleLabel.visibility = View.GONE
                    it.statusText.visibility = View.GONE
                }
            }

            // Listeners are set again on every update; each call replaces the one before, so they
            // do not pile up.
            binding.secondRing.itemLayout.setOnClickListener {
                viewModel.onSecondRingClick()
            }
            binding.thirdRing.itemLayout.setOnClickListener {
                viewModel.onThirdRingClick()
            }
            binding.firstRing.itemLayout.setOnClickListener {
                viewModel.onFirstRingClick()
            }

            val ringButton = binding.ringButton
            // When canRequestRing() is true the button is disabled with empty text, the progress
            // shows and the dialog cannot be dismissed by back or by touching outside; when false,
            // all of that is reversed.
            ringButton.isEnabled = !data.canRequestRing()
            if (ringButton.isEnabled) {
                // The label follows the real ringState, not displayState, so a launch-action
                // PROGRESSING display can still carry a READY label.
                ringButton.updateState(ringState, supportRingStop)
            } else {
                ringButton.text = ""
            }
            // Progress
            binding.progress.visibility = if (data.canRequestRing()) View.VISIBLE else View.GONE

            // Dialog
            dialog?.setCancelable(!data.canRequestRing())
            dialog?.setCanceledOnTouchOutside(!data.canRequestRing())
        }
    }
}
