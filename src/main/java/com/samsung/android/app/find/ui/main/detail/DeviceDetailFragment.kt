package com.samsung.android.app.find.ui.main.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.detail.BuddyListViewModel
import app.detail.ShareListInitializer
import app.share.DetailShareList
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.lifecycleScope
import app.detail.ActionClickListener
import app.detail.DetailClickListener
import app.detail.DeviceDetailEventCollector
import app.detail.DeviceDetailViewModel
import app.detail.HiltDetailFragmentBase
import app.detail.ToggleChangedHandler
import app.detail.DetailResultHandler
import com.samsung.android.app.find.core.model.device.ComponentType
import app.device.ui.DeviceUiData
import app.device.ui.DeviceLoadingState
import app.device.ui.ShareSuccess
import app.device.ui.UiState
import app.obtazo.ui.RingDialogFragment
import app.permission.FragmentNavigator
import com.samsung.android.app.find.ui.main.detail.lostmode.LostModeHostFragment
import app.sync.BuddyManager
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.lostmode.LostModeModel
import com.samsung.android.app.find.core.model.type.PresenceType
import device.state.DeviceRefreshRequest
import com.samsung.android.app.find.core.model.type.DeviceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.consent.ui.ConsentDialog as LockModeHelper
import app.detail.LockModeCollector
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import com.samsung.android.app.find.ui.main.detail.detailview.DetailSwitchView
import detail.LockSwitchCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import lock.LockSwitchController
import switches.LockSwitchTask

/**
 * The device detail screen, opened from the Devices tab (the details item of an expanded device
 * row) with the arguments "device_id" and "device_type". It shows the device, whether it is online
 * and where it was last seen (DeviceDetailViewModel follows the device in the repositories), and
 * offers ring (the ring dialog) and lost mode (read and written through the view model's lost-mode
 * handler, which asks the server; its settings button opens the lost-mode screens), search
 * nearby (DeviceDetailEventCollector starts the finder), navigate (DetailClickListener) and remove
 * (ActionClickListener opens the remove-device dialog, whose result "result_key" closes the detail), and lists the
 * people the device is shared with (DetailShareList: stop sharing with one, share its location, add people).
 * Where the device offers it, its notify-when-found switch asks the server to tell when the offline
 * device is found (ToggleChangedHandler kind 0 through the view model's notify-found handler).
 * A device that can be locked (its lock features, LockModeCollector) has a lock switch
 * (LockSwitchController): it opens the PIN set-up that locks the device, or the lock's status.
 */
class DeviceDetailFragment : HiltDetailFragmentBase() {

    /** Set by HiltDetailFragmentBase.injectFragment from the app component. */
    lateinit var buddyManager: BuddyManager

    val viewModel: DeviceDetailViewModel by viewModels()

    /** The view model as its collectors and listeners name it. */
    fun getDetailViewModel(): DeviceDetailViewModel = viewModel

    /** The selected device's shares (BuddyListViewModel, the activity's, as its share dialogs use). */
    val shareViewModel: BuddyListViewModel by activityViewModels()

    /** The device's share list: built by ShareListInitializer, fed by DeviceDetailEventCollector kind 0. */
    @JvmField
    var detailShareList: DetailShareList? = null

    /** The social service's permission page, asked for before the people picker (DetailResultHandler case 0). */
    @JvmField
    val firstResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailResultHandler(this, 0))

    /** The social people picker of the share list's add row (DetailResultHandler's sesPickerResult). */
    @JvmField
    val thirdResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailResultHandler(this, 2))

    /** Starts the finder (DeviceDetailEventCollector); its result goes to DetailResultHandler case 1 (found: ring). */
    @JvmField
    val searchNearbyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailResultHandler(this, 1))

    /** The notify-when-found state shown by its switch (null while unknown). */
    private var shownNotifyFound: Boolean? = null

    /** The lost-mode state shown by the switch (null while unknown); only a change from it is sent. */
    private var shownLostMode: LostModeModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_device_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view follows the notify-found state anew (showNotifyFound).
        notifyFoundCollected = false
        lockSwitchWired = false
        val deviceId = viewModel.getDeviceId()
        view.findViewById<View>(R.id.device_detail_ring_button)!!.setOnClickListener { showRingDialog(deviceId) }
        view.findViewById<View>(R.id.device_detail_lost_mode_guide)!!.setOnClickListener { showLostModeGuide() }
        // Back closes the detail (DetailClickListener case 0).
        view.findViewById<Toolbar>(R.id.device_detail_toolbar)!!.apply {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            setNavigationOnClickListener(DetailClickListener(this@DeviceDetailFragment, 0))
        }
        view.findViewById<View>(R.id.device_detail_search_nearby_button)!!.setOnClickListener {
            // The finder looks for the device: the search-nearby event (device id first) that DeviceDetailCollector
            // case 5 handed from the view model's event bus, which this view model does not have.
            viewLifecycleOwner.lifecycleScope.launch { DeviceDetailEventCollector(this@DeviceDetailFragment, 1).emit(Pair(deviceId, 0)) }
        }
        // The remove dialog tells whether the device was removed (DetailResultHandler.onFragmentResult).
        requireActivity().supportFragmentManager.setFragmentResultListener("result_key", viewLifecycleOwner, DetailResultHandler(this, 0))

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedDevice.collect { device -> if (device != null) showDevice(view, device) }
        }
        // The share list is built (ShareListInitializer) before the first list reaches it (DeviceDetailEventCollector kind 0).
        viewLifecycleOwner.lifecycleScope.launch {
            shareViewModel.deviceShareItems
                .onStart { (ShareListInitializer(this@DeviceDetailFragment, null, 1) as suspend (Boolean) -> Any?).invoke(true) }
                .collect(DeviceDetailEventCollector(this@DeviceDetailFragment, 0))
        }

        // The lost-mode state is read once per device (a refresh when one is already known), as
        // the detail's lost-mode switch does.
        // The device's support features tell whether it can be locked (LockModeCollector sets the
        // view model's support state), which shows the lock switch.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedDevice.filterNotNull().collectLatest { device ->
                viewModel.detailRepository.getDeviceSupportFeaturesFlow(deviceId)
                    .map { DeviceSupportFeature.toFeatureSet(it ?: 0) }
                    .collect(LockModeCollector(device, viewModel))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.map { it.supportLockMode }.distinctUntilChanged().collect { showLockSwitch(view, it) }
        }

        val lostModeHandler = viewModel.lostModeHandler
        lostModeHandler.setValue(DeviceRefreshRequest(deviceId, lostModeHandler.get(deviceId) == null), deviceId)
        val lostModeSwitch = view.findViewById<SwitchCompat>(R.id.device_detail_lost_mode_switch)!!
        lostModeSwitch.isEnabled = false
        // The switches show the handlers' states: a checked state restored with a new view would
        // reach the change listeners as the user's and be written back.
        lostModeSwitch.isSaveEnabled = false
        view.findViewById<SwitchCompat>(R.id.device_detail_notify_found_switch)!!.isSaveEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            lostModeHandler.flowFor(deviceId).collect { state -> showLostMode(lostModeSwitch, state) }
        }
        lostModeSwitch.setOnCheckedChangeListener { _, checked ->
            val current = shownLostMode ?: return@setOnCheckedChangeListener
            if (current.enabled != checked) {
                lostModeHandler.put(deviceId, current.copy(enabled = checked))
                // The handler is loading from here on; the state the device ends up in is shown
                // (a refused write turns the switch back).
                showLostMode(lostModeSwitch, DeviceLoadingState)
                viewLifecycleOwner.lifecycleScope.launch {
                    showLostMode(lostModeSwitch, lostModeHandler.flowFor(deviceId).first { it != DeviceLoadingState })
                }
            }
        }
    }

    /**
     * The notify-when-found row: shown while the view model says the device's units support it
     * (DeviceDetailViewModel.isAllComponentsSupported), its state read through the notify-found
     * handler for the device shown; a change by the user goes to ToggleChangedHandler kind 0, which
     * sends it only when it differs from the known state.
     */
    private fun showNotifyFound(view: View, device: DeviceUiData) {
        val notifySwitch = view.findViewById<SwitchCompat>(R.id.device_detail_notify_found_switch)!!
        val handler = viewModel.notifyFoundStateHandler
        val deviceId = viewModel.getDeviceId()
        viewLifecycleOwner.lifecycleScope.launch {
            val unit = device.deviceState?.getCurrentComponent() ?: ComponentType.Normal
            val supported = viewModel.isAllComponentsSupported(device, unit)
            view.findViewById<View>(R.id.device_detail_notify_found_group)!!.visibility = if (supported) View.VISIBLE else View.GONE
        }
        handler.setValue(device, deviceId)
        if (notifyFoundCollected) return
        notifyFoundCollected = true
        notifySwitch.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            handler.flowFor(deviceId).collect { state ->
                val value = (state as? ShareSuccess)?.result as? Boolean
                shownNotifyFound = value
                notifySwitch.isEnabled = value != null
                if (value != null) notifySwitch.isChecked = value
            }
        }
        notifySwitch.setOnCheckedChangeListener { _, checked ->
            if (shownNotifyFound != null && shownNotifyFound != checked) ToggleChangedHandler(this, 0).invoke(checked)
        }
    }

    /** Set once the notify-found state is followed (the device is shown again on each change). */
    private var notifyFoundCollected = false

    private fun showLostMode(lostModeSwitch: SwitchCompat, state: UiState) {
        val model = (state as? ShareSuccess)?.result as? LostModeModel
        shownLostMode = model
        // Until the state is known (loading, or the server failed) the switch cannot be used.
        lostModeSwitch.isEnabled = model != null
        if (model != null) lostModeSwitch.isChecked = model.enabled
    }

    private fun showDevice(view: View, device: DeviceUiData) {
        // The share list follows this device (DeviceInfoSetter's setDeviceInfo).
        shareViewModel.setDeviceInfo(device)
        view.findViewById<TextView>(R.id.device_detail_name)!!.text = device.deviceModel.modelName
        showNotifyFound(view, device)
        // Phones, tablets and VR headsets are removed in the Samsung account's device list, other
        // devices through the app's remove request (DeviceInfoSetter's remove row).
        val deviceModel = device.deviceModel
        val useRemoveApi = deviceModel.deviceType != DeviceType.PHONE && deviceModel.deviceType != DeviceType.TAB && deviceModel.deviceType != DeviceType.VR
        val message = if (useRemoveApi) getString(R.string.find_other_device_subjects)
        else getString(R.string.find_new_device_subjects, deviceModel.modelName)
        view.findViewById<View>(R.id.device_detail_remove_button)!!.setOnClickListener(ActionClickListener(0, message, this, useRemoveApi))
        // Directions to the device's location in a navigation app (DetailClickListener case 1).
        view.findViewById<View>(R.id.device_detail_navigate_button)!!.setOnClickListener(DetailClickListener(this, 1))
        val presence = device.deviceState?.presenceState?.get() as? PresenceType
        view.findViewById<TextView>(R.id.device_detail_status)!!.setText(
            if (presence == PresenceType.ONLINE) R.string.device_detail_online else R.string.device_detail_offline
        )
        // A location the user may not see, or none yet, reads as unavailable.
        val address = (device.deviceState?.addressState?.get() as? String).orEmpty()
        val location = view.findViewById<TextView>(R.id.device_detail_location)!!
        if (device.canShowLocation() && address.isNotEmpty()) location.text = address
        else location.setText(R.string.device_detail_location_unknown)
    }

    /** Set once the lock switch of the view is wired. */
    private var lockSwitchWired = false

    /** The lock row, shown while the device can be locked; its switch is wired once a view. */
    private fun showLockSwitch(view: View, supported: Boolean) {
        val row = view.findViewById<DetailSwitchView>(R.id.device_detail_lock_switch)!!
        row.visibility = if (supported) View.VISIBLE else View.GONE
        if (!supported || lockSwitchWired) return
        lockSwitchWired = true
        row.setTitleText(getString(R.string.device_detail_lock))
        val detailFragment = this
        val lockSwitch = row
        val lockController = LockSwitchController(lockSwitch)
        lockController.callback = LockSwitchCallback(detailFragment, 1)
        val navController2 = detailFragment::openLockScreen
        val loadingState = detailFragment.viewModel.loadingState
        val deviceStateFlow = detailFragment.viewModel.deviceStateFlow
        val lockOperationResult = detailFragment.viewModel.lockOperationResult
        val checkWalletPayLockFeature = detailFragment.viewModel.checkWalletPayLockFeature
        val lifecycleOwner4 = detailFragment.viewLifecycleOwner
        val context = detailFragment.requireContext()
        lockController.helper = LockModeHelper(context)
        lockController.loadingState = loadingState
        lockController.deviceState = deviceStateFlow
        lockController.lockOperationResult = lockOperationResult
        lockController.navController = navController2
        lockController.lifecycleOwner = lifecycleOwner4
        lockController.checkWalletPayLockFeature = checkWalletPayLockFeature
        lifecycleOwner4.lifecycleScope.launch(block = LockSwitchTask(lockController, null, 1))
        // Both lock tasks run on the view lifecycle scope, as
        // lifecycleOwner was just set to the view's owner.
        lockController.lifecycleOwner.lifecycleScope.launch(block = LockSwitchTask(lockController, null, 3))
    }

    /** The lock screens of this device (the PIN set-up, the lock status), opened at [destination]. */
    fun openLockScreen(destination: Int) {
        FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, LostModeHostFragment(),
            Bundle(requireArguments()).apply { putInt(LostModeHostFragment.START_DESTINATION, destination) }, 56)
    }

    /** The lost-mode screens of this device (guide, then the PIN and message edit or the active lost mode). */
    private fun showLostModeGuide() {
        FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, LostModeHostFragment(), Bundle(requireArguments()), 56)
    }

    private fun showRingDialog(deviceId: String) {
        val fm = childFragmentManager
        // At most one ring dialog at a time.
        if (fm.findFragmentByTag("RingDialogFragment") != null) return
        RingDialogFragment().apply {
            arguments = Bundle().apply { putString("device_id", deviceId) }
        }.show(fm, "RingDialogFragment")
    }
}
