package app.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.common.PinDialogResultHandler
import app.consent.ui.ConsentDialog
import app.e2ee.E2eeInputPinDialog
import launch.action.DeviceTargetType
import launch.action.LaunchActionHolder
import launch.action.LaunchActionState
import launch.action.LaunchActionType
import text.ranges.StringUtils
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MapViewModel
import app.obtazo.ui.RingDialogFragment
import app.device.ui.BasicData
import app.device.ui.DeviceListUiData
import app.device.ui.DeviceSingleUiData
import app.device.ui.DeviceTabUiData
import app.snackbar.SnackbarBuilder
import app.ui.SnackBarUtil
import app.util.DeviceIdMasker
import app.util3.BindingAdapters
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

    lateinit var adapter: DeviceListAdapter

    val deviceListViewModel: DeviceListViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val findViewModel: MapViewModel by activityViewModels()

    private var updateJob: Job? = null
    /**
     * Lazy, so requireActivity is only called once the dialog is first needed and the fragment is
     * attached.
     */
    val stateHolder: ConsentDialog by lazy {
        ConsentDialog(requireActivity(), 1)
    }

    private val activityLauncher = registerForActivityResult(
        androidx.fragment.app.T(3),
        DeviceListResultHandler(this)
    )

    private val listType = ListType.Devices
    override fun getListType(): ListType = listType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        childFragmentManager.setFragmentResultListener(
            "TurnOnFindingOptionToLocateWearableDialog",
            viewLifecycleOwner,
            DeviceListResultHandler(this)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = DeviceListAdapter(DeviceListItemHandler(this, 0))
            .also { it.expandedProvider = { stateHolder } }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@DeviceListFragment.adapter
            val ra = itemAnimator
            if (ra is SimpleItemAnimator) {
                // Turning off change animations stops the cross-fade flicker when items rebind on
                // updates.
                ra.supportsChangeAnimations = false
            }
            BindingAdapters.applyDefaultRoundOutline(this, null, 6)
        }

        val combined = combine(
            deviceListViewModel.deviceList,
            deviceListViewModel.tabData,
            DeviceListStateTransform(this, null, 0)
        )
        viewLifecycleOwner.lifecycleScope.launch {
            combined.collect()
        }

        mainViewModel.liveDeviceList.observe(
            viewLifecycleOwner,
            DeviceListItemHandler(this, 1)
        )
        viewLifecycleOwner.lifecycleScope.launch(block = DeviceListCollector(this, null, 0))
        LaunchActionHolder.devicesLiveData.observe(
            viewLifecycleOwner,
            DeviceListItemHandler(this, 2)
        )
        viewLifecycleOwner.lifecycleScope.apply {
            launch(block = DeviceListCollector(this@DeviceListFragment, null, 2))
            launch(block = DeviceListCollector(this@DeviceListFragment, null, 3))
            launch(block = DeviceListCollector(this@DeviceListFragment, null, 4))
        }
        (requireActivity().supportFragmentManager.findFragmentByTag("E2eeInputPinDialog") as? E2eeInputPinDialog)?.viewModel =
            DeviceDelegateListener(this, null, 1)
    }

    override fun onResume() {
        super.onResume()
        // Re-checks launch targets on every resume with the latest list and tab. Passing null lets
        // the holder's current state apply.
        updateDeviceList(
            deviceListViewModel.deviceList.value,
            deviceListViewModel.tabData.value,
            null
        )
    }

    /**
     * Removes the launch extras and any held action so they are handled at most once.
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
     * Resolves a non-empty action id first. Otherwise it looks the id up by address, then by
     * account device id, on the view model's dispatcher. A null lookup falls back to the intent
     * id, then to "". When both address and account id are empty, the result is "" and the intent
     * id is not used.
     */
    suspend fun resolveDeviceId(
        launchAction: LaunchActionState?,
        intentDeviceId: String?
    ): String {
        if (launchAction == null) return intentDeviceId ?: ""

        val actionDeviceId = launchAction.deviceId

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

        // A new launch target exists only when the action or the intent id differs from the tab's
        // current focus item. This stops each list or tab emission from relaunching the same
        // target.
        val hasActionDiff = action != null && action != tab.focusItem
        val hasIntentDiff = !intentDeviceId.isNullOrEmpty() && intentDeviceId != tab.focusItem

        if (hasActionDiff) {
            LaunchActionHolder.launchActionPending = true
        }

        if (hasIntentDiff || hasActionDiff) {
            val owner = if (requireActivity().intent.getBooleanExtra("my_device", true))
                ListOwnerType.MY else ListOwnerType.FAMILY
            // Only the newest update task may run. A stale one could focus a device from an older
            // list.
            updateJob?.cancel()
            updateJob = viewLifecycleOwner.lifecycleScope.launch(
                block = DeviceUpdateTask(this, action, intentDeviceId, list, tab, owner, null)
            )
        }
    }

    fun showE2eePinDialog(device: BasicData) {
        val dialog = E2eeInputPinDialog.Companion.newInstance(2, device.hashId)

        val fm = requireActivity().supportFragmentManager
        // Skips showing a second PIN dialog while one is already shown under this tag.
        if (fm.findFragmentByTag("E2eeInputPinDialog") == null) {
            dialog.viewModel =
                PinDialogResultHandler(this, device, null, 11)
            dialog.show(fm, "E2eeInputPinDialog")
        }
    }

    fun showRingDialog(deviceId: String) {
        val fm = childFragmentManager
        // At most one ring dialog at a time.
        if (fm.findFragmentByTag("RingDialogFragment") != null) return
        val dialog = RingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("device_id", deviceId)
            }
        }
        dialog.show(fm, "RingDialogFragment")
    }

    companion object {

        suspend fun findMatchingDevice(
            fragment: DeviceListFragment,
            deviceList: List<DeviceListUiData>,
            intentDeviceId: String,
            actionState: LaunchActionState?,
            resolvedDeviceId: String?
        ): DeviceListUiData? {
            // A non-empty intent id wins over the launch action. If the resolved id is "", only a
            // device whose id is also "" can match.
            val resolvedId = intentDeviceId.ifEmpty {
                fragment.resolveDeviceId(actionState, resolvedDeviceId)
            }
            return deviceList.find { it.basicData.deviceId == resolvedId }
        }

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

            val unitPrefix = unitId?.firstOrNull()

            // The buds unit is picked by the first letter of its component type name.
            val matchedBudsDevice = unitPrefix?.let { prefix ->
                device.componentsData.find { it.componentData.type.name.startsWith(prefix) }
            } ?: device.componentsData.find { component ->
                component.componentData.type == device.basicData.getComponentType()
            }

            // If no component matched at all, the tab key still uses the device's own component
            // type.
            val componentType = matchedBudsDevice?.componentData?.type
                ?: device.basicData.getComponentType()

            val tabKey = Pair(deviceId, componentType)

            // The same key is used for both selection and expansion, so the target opens already
            // expanded.
            val targetTab = tab.copy(selectedItem = tabKey, expandedItem = tabKey)

            // The action's owner takes precedence. Without it, the "my_device" extra decides, and
            // a missing extra counts as MY.
            val ownerType = actionState?.owner ?: run {
                val isMyDevice = fragment.requireActivity().intent
                    .getBooleanExtra("my_device", true)
                if (isMyDevice) ListOwnerType.MY else ListOwnerType.FAMILY
            }
            fragment.deviceListViewModel.updateTab(targetTab, ownerType)

            // The PIN prompt appears only when a component matched and it is encrypted.
            if (matchedBudsDevice != null && matchedBudsDevice.componentData?.encrypted == true) {
                fragment.showE2eePinDialog(device.basicData)
            }

            if (actionState?.action == LaunchActionType.RING &&
                device.basicData.deviceType != DeviceType.PC
            ) {
                fragment.showRingDialog(deviceId)
            }

            // Removes the intent id and the holder action. Later calls to updateDeviceList then
            // find no differing target and launch nothing more.
            fragment.clearLaunchExtras()
        }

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
            val deviceName = vm.getDeviceName(deviceId) ?: ""

            // A wearable target, or a device without a known name, gets the generic not-supported
            // text, so the message never has an empty name in it.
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

            if (rootView != null) {
                SnackbarBuilder.make(rootView, message, -1, true)
                    .apply {
                        SnackBarUtil.setChildAlpha(view as SnackbarLayout, 0, 0.9f, this)
                    }
            } else {
                StringUtils.logError("SnackBarUtil", "showSnackBar", "content view is null!")
            }
            // Cleared on failure as well, so the same missing device does not raise the snackbar
            // again on the next update.
            fragment.clearLaunchExtras()
        }

        /**
         * Returns the first online component, or else the last component. Returns null only when
         * there are no components.
         */
        fun findOnlineDevice(device: DeviceListUiData): DeviceSingleUiData? {
            val comps = device.componentsData
            return comps.find { it.componentData.presence == PresenceType.ONLINE }
                ?: comps.lastOrNull()
        }
    }
}
