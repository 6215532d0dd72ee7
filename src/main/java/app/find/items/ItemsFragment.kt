package app.find.items

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.app.find.core.model.type.ListType
import app.log.Logger2
import app.util.DeviceIdMasker
import app.util3.BindingAdapters
import kotlinx.coroutines.launch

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

    private val viewModel = ViewModelDelegate(
        ItemListViewModel::class,
        FragmentDialogSupplier(this, 0),
        FragmentDialogSupplier(this, 2),
        FragmentDialogSupplier(this, 1)
    )

    private val deviceViewModel = ViewModelDelegate(
        MainViewModel::class,
        FragmentDialogSupplier(this, 3),
        FragmentDialogSupplier(this, 5),
        FragmentDialogSupplier(this, 4)
    )

    private val locationViewModel = ViewModelDelegate(
        MapViewModel::class,
        FragmentDialogSupplier(this, 6),
        FragmentDialogSupplier(this, 8),
        FragmentDialogSupplier(this, 7)
    )

    private lateinit var adapter: ItemListAdapter
    private var isVisible: Boolean = true
    private var isFirstLaunch: Boolean = true
    private var initialized: Boolean = false
    private var selectedDeviceId: String? = null
    private var pendingRequest: KotlinFunctionWrapper? = null
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    private var pendingDeviceId: String = ""
    private var isListLoaded: Boolean = false
    private lateinit var pinDialog: E2eeInputPinDialog
    private val activityLauncher: androidx.fragment.app.q_2 = registerForActivityResult(
        androidx.fragment.app.T(3),
        ActivityResultHandler(this, 9)
    ) as androidx.fragment.app.q_2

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
        vm.checkAvailability(
            getViewModel().currentListType,
            vm.hasItems(),
            vm.listOwner
        )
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
        val fragmentManager = requireActivity().supportFragmentManager
        val listAdapter = ItemListAdapter(fragmentManager)
        this.adapter = listAdapter

        // The numeric tag picks which fragment callback each TaggedCallback forwards to, so tags
        // must stay distinct per target.
        adapter.onSelectionAction = TaggedCallback(this, 10)
        adapter.onRingAction = TaggedCallback(this, 11)
        adapter.onHistoryAction = TaggedCallback(this, 0)
        adapter.onNavigateAction = TaggedCallback(this, 1)
        adapter.onDeleteAction = TaggedCallback(this, 2)
        adapter.smoothScrollProvider = KotlinFunctionWrapper(this, 0)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this.requireActivity())
        recyclerView.adapter = adapter
        BindingAdapters.applyDefaultRoundOutline(binding.recyclerView, null, 6)

        // These coroutines use the view lifecycle scope, so they are cancelled in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch(
            block = KotlinLambdaWrapper(this, null, 1)
        )
        viewLifecycleOwner.lifecycleScope.launch(
            block = KotlinLambdaWrapper(this, null, 3)
        )

        // Observers are tied to viewLifecycleOwner so they detach with the view and are not added
        // twice when the view is recreated.
        val itemListVm = getViewModel()
        itemListVm.uiStateLiveData.observe(
            viewLifecycleOwner,
            CollectionPageRvListener(TaggedCallback(this, 4), 4)
        )

        val locationVm = getLocationViewModel()
        locationVm.selection.observe(
            viewLifecycleOwner,
            CollectionPageRvListener(TaggedCallback(this, 5), 4)
        )

        val itemListVm2 = getViewModel()
        itemListVm2.listView.observe(
            viewLifecycleOwner,
            CollectionPageRvListener(TaggedCallback(this, 6), 4)
        )

        val mainLiveData = deviceViewModel.value.liveAlarmState
        mainLiveData.observe(
            viewLifecycleOwner,
            TrackEventWrapper(TaggedCallback(this, 7), 0)
        )

        LaunchActionHolder.itemsLiveData.observe(
            viewLifecycleOwner,
            TrackEventWrapper(TaggedCallback(this, 8), 0)
        )

        getViewModel().pendingResultView.observe(
            viewLifecycleOwner,
            TrackEventWrapper(TaggedCallback(this, 9), 0)
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = KotlinLambdaWrapper(this, null, 4)
        )
    }

    fun getViewModel(): ItemListViewModel {
        return viewModel.value as ItemListViewModel
    }

    fun getLocationViewModel(): MapViewModel {
        return locationViewModel.value as MapViewModel
    }

    fun focusDevice(deviceId: String) {
        // An id not in the adapter's current list is ignored without a log.
        val list = adapter.currentList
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
