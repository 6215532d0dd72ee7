/*
 * Shows the device list and sends launch requests to a listed device. A launch request is either
 * the intent's device_id extra or a held LaunchActionState. The shared DeviceListViewModel's list
 * and tab flows are combined into rows by showDevices. When the adapter commits them, the expanded
 * row becomes the selected device and the list scrolls to it. When a non-empty list arrives, and
 * on resume, updateDeviceList compares the launch target with the tab's focused item; if they
 * differ, one job finds the device and either retargets the tab (with PIN or ring dialogs) or
 * shows a failure snackbar. Both outcomes clear the launch extras.
 */
package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.consent.ui.ConsentDialog
import app.e2ee.E2eeInputPinDialog
import launch.action.DeviceTargetType
import launch.action.LaunchActionHolder
import launch.action.LaunchActionState
import launch.action.LaunchActionType
import app.util.LoadingState
import app.log.Logger2 as StringUtils
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MapViewModel
import app.obtazo.ui.RingDialogFragment
import app.device.ui.BasicData
import app.device.ui.DeviceListUiData
import app.device.ui.DeviceSingleUiData
import app.device.ui.DeviceTabUiData
import app.device.ui.BaseUiItem
import app.device.ui.ComponentData
import app.device.ui.DeviceUiState
import app.device.ui.ExpandableUiItem
import app.device.ui.UiItem
import com.google.android.material.snackbar.Snackbar
import app.util.DeviceIdMasker
import app.util3.BindingAdapters
import app.permission.FragmentNavigator
import com.samsung.android.app.find.ui.main.detail.DeviceDetailFragment
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListFragment : AppBaseFragment() {

    /**
     * lateinit, set in onViewCreated before the combined flow is collected, so showDevices and
     * onListCommitted always find it assigned.
     */
    lateinit var adapter: DeviceListAdapter2

    /**
     * Scoped to the activity, so list and tab state outlive this fragment's view; not private
     * because the companion helpers reach it through the fragment.
     */
    val deviceListViewModel: DeviceListViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val findViewModel: MapViewModel by activityViewModels()

    /**
     * The one lookup started by updateDeviceList; it is cancelled before a new one starts, so at
     * most one of these runs at a time.
     */
    private var updateJob: Job? = null
    /**
     * Lazy because requireActivity() throws before the fragment is attached.
     */
    val stateHolder: ConsentDialog by lazy {
        ConsentDialog(requireActivity())
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created; results go to DeviceListResultHandler.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DeviceListResultHandler(this)
    )

    private val listType = ListType.Devices
    override fun getListType(): ListType = listType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call sets up binding, whose root is returned below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "TurnOnFindingOptionToLocateWearableDialog",
            viewLifecycleOwner,
            DeviceListResultHandler(this)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Row and grid-item taps come back to onRowClick through this callback.
        adapter = DeviceListAdapter2(object : ObtaZoViewModel {
            override fun invoke(event: Any) = onRowClick(event)
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@DeviceListFragment.adapter
            val ra = itemAnimator
            // Without change animations, a row rebound in place (such as an expanded flag
            // flipping) is redrawn without a cross-fade.
            if (ra is SimpleItemAnimator) {
                ra.supportsChangeAnimations = false
            }
            BindingAdapters.applyDefaultRoundOutline(this, null, 6)
        }

        // combine emits once both flows have a value and again when either changes, so every new
        // list or tab rebuilds the rows; the work happens in the transform, which is why collect
        // has no body.
        val combined = combine(
            deviceListViewModel.deviceList,
            deviceListViewModel.tabData,
        ) { list, tab -> showDevices(list, tab) }
        viewLifecycleOwner.lifecycleScope.launch {
            combined.collect()
        }
        // The list's events: the decrypt progress, its error and the PIN dialog to dismiss.
        viewLifecycleOwner.lifecycleScope.launch {
            deviceListViewModel.eventFlow.collect(DeviceEventCollector(this@DeviceListFragment, 1))
        }

        LaunchActionHolder.devicesLiveData.observe(
            viewLifecycleOwner
        ) { value ->
            // A one-shot event (LoadingState) holding the launch action for the devices list.
            val event = value as? LoadingState ?: return@observe
            // LiveData redelivers its latest value to a new observer, such as after the view is
            // recreated; the handled flag stops that from launching the action twice.
            if (event.handled) return@observe
            event.handled = true
            // Content that is not a LaunchActionState becomes null, and updateDeviceList then
            // falls back to LaunchActionHolder.currentState.
            updateDeviceList(deviceListViewModel.deviceList.value, deviceListViewModel.tabData.value, event.content as? LaunchActionState)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the list is empty, since matching against it would report the target
        // missing and clear it.
        if (deviceListViewModel.deviceList.value.isNotEmpty()) {
            updateDeviceList(
                deviceListViewModel.deviceList.value,
                deviceListViewModel.tabData.value,
                null
            )
        }
    }

    /**
     * Removes the launch extras from the activity's intent and the held action, so a later
     * updateDeviceList no longer sees this target; both launchAction and showLaunchFail end here.
     */
    fun clearLaunchExtras() {
        val currentIntent = requireActivity().intent

        currentIntent.run {
            removeExtra("action_type")
            removeExtra("action_notification_type")
            removeExtra("device_id")
        }

        if (LaunchActionHolder.hasLaunchAction()) {
            LaunchActionHolder.clearLaunchAction()
        }
    }

    /**
     * Without an action, returns the intent id or an empty string. Otherwise it uses the action's
     * own id when non-empty. Failing that, it looks up by address, then by account device id, on
     * the view model's dispatcher. A null lookup falls back to the intent id, then to an empty
     * string; with both address and account id empty the result is an empty string, not the intent
     * id.
     */
    suspend fun resolveDeviceId(
        launchAction: LaunchActionState?,
        intentDeviceId: String?
    ): String {
        if (launchAction == null) return intentDeviceId ?: ""

        val actionDeviceId = launchAction.id

        return actionDeviceId.ifEmpty {
            val vm = deviceListViewModel
            val ctx = vm.dispatcher
            if (launchAction.address.isNotEmpty()) {
                withContext(ctx) {
                    vm.lookupByAddress(launchAction)
                }
            } else if (launchAction.accountDeviceId.isNotEmpty()) {
                withContext(ctx) {
                    vm.lookupByAccountId(launchAction)
                }
            } else {
                StringUtils.logDebug("DeviceListViewModel", "getDeviceIdFromAction", "address and account device id is empty")
                ""
            }
        } ?: intentDeviceId ?: ""
    }

    fun updateDeviceList(
        list: List<DeviceListUiData>,
        tab: DeviceTabUiData,
        launchAction: LaunchActionState?
    ) {
        val action = launchAction ?: LaunchActionHolder.currentState
        val intentDeviceId = requireActivity().intent.getStringExtra("device_id")

        // The raw action id is compared, so an action that names only an address (empty id) counts
        // as different whenever the focused id is not empty.
        val hasActionDiff = action != null && action.id != tab.focusItem?.first
        val hasIntentDiff = !intentDeviceId.isNullOrEmpty() && intentDeviceId != tab.focusItem?.first

        if (hasActionDiff) {
            // Set only for a differing action; a difference in the intent id alone leaves the flag
            // unchanged.
            LaunchActionHolder.launchActionPending = true
        }

        if (hasIntentDiff || hasActionDiff) {
            val owner = if (requireActivity().intent.getBooleanExtra("my_device", true))
                ListOwnerType.MY else ListOwnerType.FAMILY
            // Cancelling stops an older lookup from firing launchAction or the failure message
            // after a newer list or resume started another.
            updateJob?.cancel()
            updateJob = viewLifecycleOwner.lifecycleScope.launch {
                // The intent id wins when non-empty; otherwise the id is resolved from the action.
                // The failure message names the intent id, else the action id, else an empty
                // string.
                val device = findMatchingDevice(this@DeviceListFragment, list, intentDeviceId ?: "", action, intentDeviceId)
                if (device != null) launchAction(this@DeviceListFragment, device, tab, action)
                else showLaunchFail(this@DeviceListFragment, action, intentDeviceId ?: action?.id ?: "")
            }
        }
    }

    fun showE2eePinDialog(device: BasicData) {
        val dialog = E2eeInputPinDialog()

        val fm = requireActivity().supportFragmentManager
        // If a dialog with this tag is already showing, nothing is added, so repeated checks don't
        // stack PIN dialogs; the callback is set before show and sends the PIN to decryptWithPin
        // for this device.
        if (fm.findFragmentByTag("E2eeInputPinDialog") == null) {
            dialog.onPinEntered = { pin -> deviceListViewModel.decryptWithPin(device, pin) }
            dialog.show(fm, "E2eeInputPinDialog")
        }
    }

    fun showRingDialog(deviceId: String) {
        val fm = childFragmentManager
        // Same single-instance check as the PIN dialog, but on the child fragment manager.
        if (fm.findFragmentByTag("RingDialogFragment") != null) return
        val dialog = RingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("device_id", deviceId)
            }
        }
        dialog.show(fm, "RingDialogFragment")
    }

    /**
     * Opens the device's detail over the main screen (its container, on the back stack), with the
     * device's id and type as the detail's arguments.
     */
    fun showDeviceDetail(device: DeviceSingleUiData) {
        val args = Bundle().apply {
            putString("device_id", device.basicData.deviceId)
            putString("device_type", device.basicData.deviceType.name)
        }
        FragmentNavigator.addFragment(FragmentNavigator.INSTANCE, requireActivity().supportFragmentManager, DeviceDetailFragment(), args, 56)
    }

    /**
     * The first commit's list step (CriticalUpdateCodeContinuation kind 0): a row per displayed
     * component, the expanded one marked from the tab; buds with two or more components fold into
     * one expandable row; group headers and rounded corners by DeviceListAdapter2.buildDisplayItems
     * (no headers on the MY tab). Once committed, the expanded row becomes the adapter's selected
     * device and the list scrolls to it when it changed (QueuedTaskRunnable kind 1). Then re-checks
     * the launch target against the new list and tab.
     */
    private fun showDevices(list: List<DeviceListUiData>, tab: DeviceTabUiData) {
        val rows = ArrayList<BaseUiItem>()
        for (device in list) {
            val basicData = device.basicData
            val deviceId = basicData.deviceId
            // Only ComponentData entries become rows; a row is expanded only when (deviceId, its
            // component type) equals tab.expandedItem.
            val items = device.displayList.filterIsInstance<ComponentData>().map { component ->
                UiItem(basicData, DeviceUiState(0, false, false, Pair(deviceId, component.type) == tab.expandedItem), component)
            }
            // The size check counts every displayList entry, not only ComponentData. A folded
            // row's expanded flag uses the device's own component type, and its pkiPath comes from
            // the first child row.
            if (basicData.deviceType != DeviceType.BUDS || device.displayList.size <= 1) {
                rows.addAll(items)
            } else {
                val expanded = Pair(deviceId, basicData.getComponentType()) == tab.expandedItem
                rows.add(ExpandableUiItem(basicData, DeviceUiState(0, false, false, expanded), items.first().itemData.pkiPath, items))
            }
        }
        // Read when the rows are built, so headers follow whichever tab is selected at that
        // emission.
        val isMyTab = deviceListViewModel.selectedTabType.value == ListOwnerType.MY
        val adapter = adapter
        // The commit callback runs after the new list is applied, so onListCommitted reads the new
        // currentList.
        adapter.submitList(DeviceListAdapter2.buildDisplayItems(rows, isMyTab).filterIsInstance<BaseUiItem>()) { onListCommitted(adapter) }
        // Until the first devices arrive a launch target cannot be found; checking an empty list
        // would report it missing and drop it. The loaded list also publishes a held launch
        // action (LaunchActionHolder.devicesLiveData, observed above).
        if (list.isNotEmpty()) {
            LaunchActionHolder.setLoadedDevices(true)
            updateDeviceList(list, tab, null)
        }
    }

    /** The committed list's expanded row (a buds row's component too) is the selected device. */
    private fun onListCommitted(adapter: DeviceListAdapter2) {
        val current = adapter.currentList
        // Each expandable row is flattened with its children, so an expanded child can be the
        // selection; the first expanded item in that order wins.
        val selected = current.flatMap { listOf(it) + ((it as? ExpandableUiItem)?.children?.filterIsInstance<BaseUiItem>() ?: emptyList()) }
            .firstOrNull { it.state.isExpanded }
        // The top-level index of the row that is or contains the selection; -1 only when nothing
        // is selected, and then no scroll happens.
        val position = current.indexOfFirst {
            it === selected || (it as? ExpandableUiItem)?.children?.filterIsInstance<BaseUiItem>()?.any { c -> c === selected } == true
        }
        val previous = adapter.selectedDevice
        // Scrolls only when the selection changes, once the list is laid out.
        if (selected != null && (previous == null || previous.key != selected.key)) {
            val view = adapter.recyclerView
            // Scrolling before layout would use stale positions, so it is deferred to
            // ScrollOnLayoutListener until the next layout.
            if (view != null && view.isLaidOut && !view.isLayoutRequested) {
                DeviceListAdapter2.scrollToPositionSmoothly(adapter, position, selected.state.expandedCount)
            } else {
                view?.addOnLayoutChangeListener(ScrollOnLayoutListener(adapter, position, selected))
            }
        }
        // Stored even when unchanged or null, so the next commit compares against this one.
        adapter.selectedDevice = selected
    }

    /** A tap on a row or on one of its grid items. */
    private fun onRowClick(event: Any) {
        // Events of any other type fall through and are ignored.
        when (event) {
            is DeviceListClick.PlaySound -> showRingDialog(event.deviceId)
            is DeviceListClick.ShowDetail -> showDeviceDetail(event.device)
            is DeviceListClick.RefreshLocation -> deviceListViewModel.refresh(event.device)
            // A second tap on the expanded row collapses it.
            is DeviceListClick.Select -> deviceListViewModel.onDeviceSelected(
                if (event.device == event.expanded) null else event.device
            )
            // The finder looks for the row's component of the device.
            is DeviceListClick.SearchNearby -> viewLifecycleOwner.lifecycleScope.launch {
                // A kind-0 collector (the list's event collector above is kind 1) gets the device
                // id and the component type's ordinal, launched in the view's scope.
                DeviceEventCollector(this@DeviceListFragment, 0)
                    .emit(Pair(event.item.basicData.deviceId, event.item.componentData.type.ordinal))
            }
        }
    }

    /** Focuses the listed device (DeviceListResultHandler: the device search nearby found). */
    fun selectDevice(deviceId: String) {
        // An id that is not in the current list is ignored.
        val device = deviceListViewModel.deviceList.value.find { it.basicData.deviceId == deviceId } ?: return
        deviceListViewModel.onDeviceSelected(findOnlineDevice(device))
    }

    companion object {

        /**
         * Returns null when no listed device has the resolved id; updateDeviceList turns that into
         * the failure message.
         */
        suspend fun findMatchingDevice(
            fragment: DeviceListFragment,
            deviceList: List<DeviceListUiData>,
            intentDeviceId: String,
            actionState: LaunchActionState?,
            resolvedDeviceId: String?
        ): DeviceListUiData? {
            val resolvedId = intentDeviceId.ifEmpty {
                fragment.resolveDeviceId(actionState, resolvedDeviceId)
            }
            return deviceList.find { it.basicData.deviceId == resolvedId }
        }

        /**
         * Points the tab at the found device. It picks a component, focuses and expands it with
         * updateTab, then asks for a PIN or shows the ring dialog if needed, and clears the launch
         * extras last.
         */
        fun launchAction(
            fragment: DeviceListFragment,
            device: DeviceListUiData,
            tab: DeviceTabUiData,
            actionState: LaunchActionState?
        ) {
            val deviceId = device.basicData.deviceId
            StringUtils.logDebug(
                "DeviceListFragment",
                "launchAction",
                "intentAction: ${DeviceIdMasker.mask(deviceId, false)}"
            )

            val unitId = fragment.requireActivity().intent
                .getStringExtra("buds_units")

            // Only the first character of buds_units is used; with no extra, or with no component
            // matching it, the component of the device's own type is sought instead.
            val unitPrefix = unitId?.firstOrNull()

            // The buds unit is picked by the first letter of its component type name.
            val matchedBudsDevice = unitPrefix?.let { prefix ->
                device.componentItems.filterIsInstance<DeviceSingleUiData>().find { it.componentData.type.name.startsWith(prefix) }
            } ?: device.componentItems.filterIsInstance<DeviceSingleUiData>().find { component ->
                component.componentData.type == device.basicData.getComponentType()
            }

            // If neither search finds a component, the tab key still uses the device's own
            // component type.
            val componentType = matchedBudsDevice?.componentData?.type
                ?: device.basicData.getComponentType()

            val tabKey = Pair(deviceId, componentType)

            val targetTab = DeviceTabUiData.copy(tab, false, tabKey, tabKey, null, 9)

            // The owner comes from the action, else from the my_device extra, which counts as MY
            // when absent.
            val ownerType = actionState?.owner ?: run {
                val isMyDevice = fragment.requireActivity().intent
                    .getBooleanExtra("my_device", true)
                if (isMyDevice) ListOwnerType.MY else ListOwnerType.FAMILY
            }
            fragment.deviceListViewModel.updateTab(targetTab, ownerType)

            // Prompts only for a matched component marked encrypted; a device with no matched
            // component never prompts.
            if (matchedBudsDevice != null && matchedBudsDevice.componentData?.encrypted == true) {
                fragment.showE2eePinDialog(device.basicData)
            }

            // A RING action opens the ring dialog for any device type except PC.
            if (actionState?.action == LaunchActionType.RING &&
                device.basicData.deviceType != DeviceType.PC
            ) {
                fragment.showRingDialog(deviceId)
            }

            fragment.clearLaunchExtras()
        }

        /**
         * The message is the not-supported text for a wearable action or an unknown device name;
         * otherwise it is the failure text with the name.
         */
        suspend fun showLaunchFail(
            fragment: DeviceListFragment,
            launchAction: LaunchActionState?,
            deviceId: String
        ) {
            StringUtils.logDebug(
                "DeviceListFragment",
                "showLaunchFail",
                "device can't find in the current list ${DeviceIdMasker.mask(deviceId, false)}"
            )
            val vm = fragment.deviceListViewModel
            // A null name becomes an empty string, which selects the not-supported message.
            val deviceName = vm.getDeviceName(deviceId) ?: ""

            val message = if (
                launchAction?.deviceType == DeviceTargetType.WEARABLE || deviceName.isEmpty()
            ) {
                fragment.resources.getString(R.string.wearable_device_not_supported)
            } else {
                fragment.resources.getString(R.string.fail_to_device_info, deviceName)
            }

            val rootView = fragment.requireActivity()
                .findViewById<View>(android.R.id.content)
                ?.rootView

            // Without a content view there is no snackbar, only an error log.
            if (rootView != null) {
                Snackbar.make(rootView, message, -1)
                    .apply {
                        view.alpha = 0.9f
                        show()
                    }
            } else {
                StringUtils.logError("SnackBarUtil", "showSnackBar", "content view is null!")
            }
            // Runs whether or not a snackbar was shown; the device_id extra is removed, so a later
            // check no longer sees the intent target.
            fragment.clearLaunchExtras()
        }

        /**
         * Prefers the first ONLINE component, else the last component, else null when the device
         * has no DeviceSingleUiData items.
         */
        fun findOnlineDevice(device: DeviceListUiData): DeviceSingleUiData? {
            val comps = device.componentItems.filterIsInstance<DeviceSingleUiData>()
            return comps.find { it.componentData.presence == PresenceType.ONLINE }
                ?: comps.lastOrNull()
        }
    }
}
