package app.find.items

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.app.find.R
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.ListType
import com.samsung.android.app.find.domain.model.ui.ItemUiModel
import app.e2ee.E2eeInputPinDialog
import app.obtazo.ui.MainViewModel
import app.obtazo.ui.MapViewModel
import app.util.LoadingState
import app.log.Logger2
import app.util.DeviceIdMasker
import app.util3.BindingAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launch.action.LaunchActionHolder
import launch.action.LaunchActionState
import result.DecryptFailure

/**
 * ItemsFragment shows the item list, requests item locations
 * and focuses an item passed in by intent.
 */
class ItemsFragment : HiltDialogFragment() {

    override val listType: ListType = ListType.Items
    companion object{
        const val ACTIVITY_REQUEST_CODE = 0

        // Opens the store page of the companion app
        fun openCoverProductPage(fragment: ItemsFragment) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("samsungapps://ProductDetail/com.samsung.android.oneconnect")
                putExtra("type", "cover")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            fragment.context?.startActivity(intent)
        }
    }

    // Shared with the activity and the other screens of the main sheet.
    private val viewModel = activityViewModels<ItemListViewModel>()

    private val deviceViewModel = activityViewModels<MainViewModel>()

    private val locationViewModel = activityViewModels<MapViewModel>()

    lateinit var adapter: ItemListAdapter
    private var isVisible: Boolean = true
    private var isFirstLaunch: Boolean = true
    private var initialized: Boolean = false
    private var selectedDeviceId: String? = null
    private var pendingRequest: (() -> Unit)? = null
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private var pendingDeviceId: String = ""
    private var isListLoaded: Boolean = false
    private lateinit var pinDialog: E2eeInputPinDialog
    // The onboarding of a new item: its result adds the item to the owner's own list.
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onOnboardingResult(result) }

    /**
     * The view-bound pending request and selection are cleared with the view, since they do not
     * carry over to a new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pendingRequest = null
        selectedDeviceId = null
    }

    override fun onResume() {
        super.onResume()
        Logger2.logDebug("ItemsFragment", "onResume", ">> HIT <<")
        val vm = getViewModel()
        // The availability check reads the package manager, so it runs off the main thread; a
        // failure (SmartThings missing for the owner's own list) shows the coach card.
        lifecycleScope.launch {
            val availability = withContext(Dispatchers.IO) {
                vm.checkAvailability(
                    !vm.checkChildAccountUseCase.isEnabled(),
                    vm.hasItems(),
                    vm.listOwner
                )
            }
            vm.currentUiState.value = Pair(availability is DecryptFailure, getString(R.string.items_coach_st_app_missing))
        }
        // Only the ITEM action with a device_id focuses an item.
        if (requireActivity().intent.getStringExtra("action_type") ==
            "com.samsung.android.app.find.action.ITEM"
        ) {
            val deviceId = requireActivity().intent.getStringExtra("device_id")
            if (deviceId != null) {
                // The extras are removed so a later onResume on the same activity intent does not
                // focus the device again.
                requireActivity().intent.removeExtra("device_id")
                requireActivity().intent.removeExtra("action_type")
                // Before the list is loaded the adapter holds no rows to match, so the id is kept
                // in pendingDeviceId instead.
                if (isListLoaded) {
                    focusDevice(deviceId)
                } else {
                    Logger2.logDebug(
                        "ItemsFragment",
                        "onResume",
                        "Items not loaded. pend until loaded"
                    )
                    // Only the latest id is kept; a newer intent replaces an older pending one.
                    pendingDeviceId = deviceId
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        BindingAdapters.applyDefaultRoundOutline(
            binding.layoutCoachContents,
            null,
            6
        )
        binding.coachButton.setOnClickListener { openCoverProductPage(this) }
        val fragmentManager = requireActivity().supportFragmentManager
        val listAdapter = ItemListAdapter(fragmentManager)
        this.adapter = listAdapter

        // The numeric tag picks which fragment callback each TaggedCallback forwards to, so tags
        // must stay distinct per target.
        adapter.onSelectionAction = { item: Any? -> getLocationViewModel().showItemLocation(item as ItemUiModel) }
        adapter.onLocateAction = { item: Any? -> (item as ItemUiModel).let { getViewModel().requestLocation(it, ItemUiUpdateAction(this, it, 0)) } }
        adapter.onNavigateAction = { item: Any? -> navigateTo(item as ItemUiModel) }
        adapter.onRefreshAction = { item: Any? -> getViewModel().requestDeviceDetail((item as ItemUiModel).deviceId, true) }
        adapter.onLocationHistoryAction = { item: Any? -> openLocationHistory(item as ItemUiModel) }
        // With the sheet expanded (state 3) a selected row may snap anywhere in view, else to the list's start.
        adapter.smoothScrollProvider = { deviceViewModel.value.listTabIndex == BottomSheetBehavior.STATE_EXPANDED }

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this.requireActivity())
        recyclerView.adapter = adapter
        BindingAdapters.applyDefaultRoundOutline(binding.recyclerView, null, 6)

        // Observers are tied to viewLifecycleOwner so they detach with the view and are not added
        // twice when the view is recreated.
        val itemListVm = getViewModel()
        itemListVm.currentUiState.observe(viewLifecycleOwner) { (showCoach, message) ->
            binding.layoutCoachContents.visibility = if (showCoach) View.VISIBLE else View.GONE
            binding.coachText.text = message
        }

        val itemListVm2 = getViewModel()
        itemListVm2.listView.observe(viewLifecycleOwner) { list ->
            val items = list.filterIsInstance<ItemUiModel>()
            // The items listed are the map's items (their markers while the Items list shows).
            getLocationViewModel().setItemList(items)
            // The pending id is focused once the adapter holds the rows to match.
            adapter.submitList(items) {
                isListLoaded = true
                LaunchActionHolder.setLoadedItems(true)
                if (pendingDeviceId.isNotEmpty()) {
                    focusDevice(pendingDeviceId)
                    pendingDeviceId = ""
                }
            }
        }

        // A launch action for the items list (e.g. a notification of an item) focuses its item once.
        LaunchActionHolder.itemsLiveData.observe(viewLifecycleOwner) { value ->
            val event = value as? LoadingState ?: return@observe
            if (event.handled) return@observe
            event.handled = true
            val deviceId = (event.content as? LaunchActionState)?.id ?: return@observe
            LaunchActionHolder.clearLaunchAction()
            focusDevice(deviceId)
        }

        getViewModel().pendingResultView.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // An item picked on the items onboarding screen (SyvoTorFragment) starts its onboarding once.
        getViewModel().onboardingEvent.observe(viewLifecycleOwner) { event ->
            if (event.handled) return@observe
            event.handled = true
            val ids = event.content as Pair<*, *>
            startOnboarding(ids.first as String?, ids.second as String?)
        }
    }

    /**
     * SmartThings' onboarding of a catalog model (ItemClickHandler case 9): only when both ids are
     * non-empty; its pop-up onboarding, else its full onboarding screen. The pop-up's result comes
     * back to onOnboardingResult.
     */
    fun startOnboarding(mnId: String?, setupId: String?) {
        if (mnId.isNullOrEmpty() || setupId.isNullOrEmpty()) return
        val intent = Intent("com.samsung.android.oneconnect.action.OUTER_APP_POPUP_ONBOARDING", Uri.Builder().scheme("onboarding").build())
        intent.putExtra("mnId", mnId)
        intent.putExtra("setupId", setupId)
        try {
            activityLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarning("ItemsFragment", "popupOnboardingLauncher", "exception: $e")
            val fallback = Intent("com.samsung.android.oneconnect.action.ONBOARDING", Uri.Builder().scheme("onboarding").build())
            fallback.putExtra("mnId", mnId)
            fallback.putExtra("setupId", setupId)
            // The fallback is skipped when the fragment has no context, for example when it is detached.
            try {
                context?.startActivity(fallback)
            } catch (e2: ActivityNotFoundException) {
                Logger2.logWarning("ItemsFragment", "popupOnboardingLauncher", "exception: $e2")
            }
        }
    }

    /** The onboarding result: a new item is the owner's own, so the list switches to MY and syncs. */
    fun onOnboardingResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            Logger2.logInfo("ItemsFragment", "popupOnboardingLauncher", "onboarding resultCode: ${result.resultCode}")
            return
        }
        val listViewModel = getViewModel()
        listViewModel.listOwner = ListOwnerType.MY
        listViewModel.loadItems(false)
        val deviceId = result.data?.getStringExtra("deviceId")
        Logger2.logDebug("ItemsFragment", "popupOnboardingLauncher", "deviceId: " + DeviceIdMasker.mask(deviceId, false))
        if (deviceId != null) pendingDeviceId = deviceId
    }

    /** Opens a map app at the item's last location. */
    fun navigateTo(item: ItemUiModel) {
        val latitude = item.latitude ?: return
        val longitude = item.longitude ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logWarning("ItemsFragment", "navigateTo", "no map app: $e")
        }
    }

    /** The item's location history, by the in-package action its screen declares; as a pop-over where the platform has one. */
    fun openLocationHistory(item: ItemUiModel) {
        Logger2.logDebug("ItemsFragment", "listItem.onHistoryButtonClick", ">> HIT <<")
        val context = requireContext()
        val intent = Intent("com.samsung.android.app.find.ITEM_LOCATION_HISTORY")
        intent.setPackage(context.packageName)
        intent.putExtra("extra_depth_in_item_history", androidx.core.os.bundleOf("deviceId" to item.deviceId, "deviceName" to item.name))
        val options = app.popover.PopOverUtil.createActivityOptions(context, true)
        if (options == null) context.startActivity(intent) else context.startActivity(intent, options)
    }

    fun getViewModel(): ItemListViewModel {
        return viewModel.value
    }

    fun getLocationViewModel(): MapViewModel {
        return locationViewModel.value
    }

    fun focusDevice(deviceId: String) {
        // An id not in the adapter's current list is ignored without a log.
        val list = adapter.currentList.filterIsInstance<ItemUiModel>()
        val found = list.find { it.deviceId == deviceId }
        if (found != null) {
            Logger2.logInfo(
                "ItemsFragment",
                "focusFoundItem",
                (("Found device(" + DeviceIdMasker.mask(deviceId, false)) + ")") + ", connected(" + found.connected + ")"
            )
            // Both branches select and scroll; only a disconnected item also requests a location.
            if (!found.connected) {
                adapter.selectAndScrollTo(found)
                getViewModel().requestLocation(found, ItemUiUpdateAction(this, found, 0))
            } else {
                adapter.selectAndScrollTo(found)
            }
        }
    }
}
