package app.nearby.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.coroutines.SearchNearbyCoroutine
import app.coroutines.SearchNearbyViewModel
import app.log.Logger2
import app.permission.DisplayType
import app.permission.ManageDataViewModel
import app.permission.PermissionController
import app.permission.PermissionResultListener
import app.ui.binding.FrameGroupBinding
import app.ui.binding.FrameGroupFieldsBinding
import app.util.DeviceIdMasker
import com.samsung.android.app.find.R
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The nearby finder screen: the lower sheet of FinderActivity (searchnearby2), sharing the
 * activity's SearchNearbyViewModel. Once the host has handed the device to the view model
 * ([open]), the screen starts the search when it starts: the finding functions start observing
 * and the device's scanner (tag or FME, through the function dispatcher) scans for it for 300 s.
 * The searching view ([SearchNearbyView]) shows the search, and not found (the scan's end time
 * passed, [checkSearchTimeout]) with a new search (its retry button) or stop (its stop button). A found device is
 * followed in the BLE finder view ([SearchNearbyBleFinderView]: its signal, ring and cancel buttons);
 * once the finder function reports ranging for it (its path finder's first valid sample), the UWB
 * finder view ([SearchNearbyUwbFinderView]: direction arrow, distance, ring and close) takes over.
 */
class SearchNearbyFragment : Fragment(), PermissionResultListener {

    /** The finder's permission requests; its result launchers must be registered while the fragment is created. */
    @JvmField
    val permissionController = PermissionController(this, this)

    /** True once the device is connected (UWB); no new search starts while connected. */
    @JvmField
    var connected = false

    /** When the running scan ends (ms); Long.MAX_VALUE while no scan runs. */
    @JvmField
    var finishingTime = Long.MAX_VALUE

    @JvmField
    val timeoutHandler = Handler(Looper.getMainLooper())

    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    /** The device of the last found event. */
    @JvmField
    var foundDevice: FindingDeviceModel? = null

    var binding: FrameGroupBinding? = null

    /** The BLE finder view, shown in frame C while a found device is followed. */
    var bleFinderView: SearchNearbyBleFinderView? = null
    /** The UWB finder view, shown in frame D while the found device is ranged. */
    var uwbFinderView: SearchNearbyUwbFinderView? = null
    /** The searching view in frame A: searching, not found, retry and stop. */
    var searchingView: SearchNearbyView? = null
    private var searchJob: Job? = null

    fun getViewModel(): SearchNearbyViewModel =
        ViewModelProvider(requireActivity())[SearchNearbyViewModel::class.java]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search_nearby2, container, false) as ConstraintLayout
        val fields = FrameGroupFieldsBinding(
            null, root, root.findViewById(R.id.frame_a), root.findViewById(R.id.frame_b), root,
            root.findViewById(R.id.frame_c), root.findViewById(R.id.frame_d)
        )
        binding = fields
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel()
        // Set by SearchNearbyViewModel.init: without it no device was handed to the screen.
        if (viewModel.searchModeLiveData.value == null) {
            Logger2.logError(TAG, "onViewCreated", "no device to search")
            activity?.finish()
            return
        }
        viewModel.deviceFoundEvent.observe(viewLifecycleOwner) { deviceId -> if (deviceId != null) onFound(deviceId) }
        val frame = binding!!.frameA
        frame.layoutParams = frame.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val model = viewModel.findingDeviceModel
        searchingView = SearchNearbyView(
            requireContext(), viewModel, model.name, false, false, displayType(), false, layoutInfo()
        ).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            frame.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The searching view's retry button (SearchNearbyViewModel.retrySearching) starts a new scan.
        viewModel.retryEvent.observe(viewLifecycleOwner) { event -> if (event != null && finishingTime == Long.MAX_VALUE) retrySearching() }
        // The finder function's path finder delivered its first valid sample for the found device.
        viewModel.functionFinder.rangingStartedLiveData.observe(viewLifecycleOwner) { started ->
            if (started == true && foundDevice != null) showUwbFinder(viewModel)
        }
    }

    override fun onStart() {
        super.onStart()
        Logger2.logDebug(TAG, "onStart", "#2 connected:$connected, finishingTime:$finishingTime")
        // No new search while connected or while a scan still runs.
        if (connected || finishingTime != Long.MAX_VALUE || getViewModel().searchModeLiveData.value == null) {
            return
        }
        // The scan needs Bluetooth (SDK 31+): asked first, the search goes on once it is granted.
        if (permissionController.isThereDeniedPermission(ManageDataViewModel.BLUETOOTH, true)) {
            permissionController.pendingTypes.add(ManageDataViewModel.BLUETOOTH)
            permissionController.deniedTypesWithNeverAsk = emptyList<ManageDataViewModel>()
            permissionController.lastRequestedCodesWhenGranted = { startSearching() }
            permissionController.requireRemainingSequentialPermissions()
            return
        }
        startSearching()
    }

    /** The first commit's settingsStore of this screen: without Bluetooth the finder closes. */
    override fun onSequentialPermissionResult(type: ManageDataViewModel, granted: Boolean) {
        Logger2.logDebug(TAG, "onSequentialPermissionRequestResult", "type: $type, granted: $granted")
        if (type == ManageDataViewModel.BLUETOOTH && !granted) activity?.finish()
    }

    /** The never-ask warning's answer: declined with Bluetooth among its types, the finder closes. */
    override fun onPopupResult(types: List<*>, confirmed: Boolean) {
        Logger2.logDebug(TAG, "onCustomPopupResult", "types: $types, isPositive: $confirmed")
        if (!confirmed && types.contains(ManageDataViewModel.BLUETOOTH)) activity?.finish()
    }

    override fun onDestroyView() {
        // A scan start still pending is ended with the view; the next start searches again.
        if (searchJob?.isActive == true) stopScan(getViewModel(), false)
        timeoutHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        bleFinderView = null
        uwbFinderView = null
        binding = null
        searchingView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Leaving the finder ends a scan that still runs (the functions end with the view model).
        if (finishingTime != Long.MAX_VALUE && activity?.isFinishing == true) {
            finishingTime = Long.MAX_VALUE
            stopScan(getViewModel(), false)
        }
        super.onDestroy()
    }

    /** Starts the functions and the scan; the scan's end time arms the timeout check. */
    fun startSearching() {
        val viewModel = getViewModel()
        val model = viewModel.findingDeviceModel
        Logger2.logInfo(TAG, "startSearching", "deviceId:" + DeviceIdMasker.mask(model.deviceId, false))
        showSearching()
        hideBleFinder()
        binding?.frameD?.visibility = View.GONE
        viewModel.startSearching()
        searchJob?.cancel()
        searchJob = viewModel.viewModelScope.launch {
            val until = SearchNearbyCoroutine(viewModel).startSearching()
            if (until == null) {
                // The scanner could not start: shown as not found, with a new search offered.
                finishingTime = 0L
                checkSearchTimeout()
                return@launch
            }
            finishingTime = until
            timeoutHandler.removeCallbacksAndMessages(null)
            timeoutHandler.postDelayed({ checkSearchTimeout() }, maxOf(0L, until - System.currentTimeMillis()))
        }
    }

    /**
     * Within one second of the scan's end (or past it) the search stops and the not-found state
     * is shown; earlier, the check is posted again for the end time.
     */
    fun checkSearchTimeout() {
        val until = finishingTime
        if (until == Long.MAX_VALUE || view == null) {
            return
        }
        val left = until - System.currentTimeMillis()
        if (left < 1000) {
            Logger2.logInfo(TAG, "checkSearchTimeout", "not found")
            finishingTime = Long.MAX_VALUE
            val viewModel = getViewModel()
            viewModel.resetToDefault()
            stopScan(viewModel, true)
            binding?.frameA?.visibility = View.VISIBLE
            searchingView?.showNotFound("")
        } else {
            timeoutHandler.postDelayed({ checkSearchTimeout() }, left)
        }
    }

    /** The device was found: no timeout any more, and the functions get its data source. */
    private fun onFound(deviceId: String) {
        Logger2.logDebug(TAG, "foundEvent", "deviceId:" + DeviceIdMasker.mask(deviceId, false))
        finishingTime = Long.MAX_VALUE
        timeoutHandler.removeCallbacksAndMessages(null)
        val viewModel = getViewModel()
        foundDevice = viewModel.findingDeviceModel
        // Started before the device was found, the functions found no data source yet.
        viewModel.functionList.forEach {
            it.reset()
            it.startObserving()
        }
        binding?.frameA?.visibility = View.GONE
        showBleFinder(viewModel)
    }

    /**
     * Shows the BLE finder view for the found device in frame C (made once, shown again after a
     * new search); it follows the device's signal and offers its ring and cancel buttons.
     */
    private fun showBleFinder(viewModel: SearchNearbyViewModel) {
        val frame = binding?.frameC ?: return
        val activity = activity as? AppCompatActivity ?: return
        val model = viewModel.findingDeviceModel
        val view = bleFinderView ?: SearchNearbyBleFinderView(
            activity, viewModel, displayType(), layoutInfo(), model.name, model.isTracker, activity
        ).also {
            bleFinderView = it
            viewLifecycleOwner.lifecycle.addObserver(it)
            fill(frame, it)
        }
        frame.visibility = View.VISIBLE
        view.animateIn()
    }

    /**
     * Shows the UWB finder view in frame D in place of the BLE finder (made once): it starts from
     * its reset state (searching indicator until ranging samples arrive) in direction mode, with
     * the device's name as its title, and follows the finder function's direction and distance.
     */
    private fun showUwbFinder(viewModel: SearchNearbyViewModel) {
        val frame = binding?.frameD ?: return
        val activity = activity as? AppCompatActivity ?: return
        val model = viewModel.findingDeviceModel
        val view = uwbFinderView ?: SearchNearbyUwbFinderView(
            activity, viewModel, displayType(), layoutInfo(), model.name, false, activity
        ).also {
            uwbFinderView = it
            viewLifecycleOwner.lifecycle.addObserver(it)
            fill(frame, it)
            it.resetAnimationViews()
            it.updateLayout()
        }
        hideBleFinder()
        frame.visibility = View.VISIBLE
        view.viewType = ViewState.Direction
        view.setTitleText(model.name, false)
    }

    /** Puts a finder view into its frame, both filling the screen. */
    private fun fill(frame: ViewGroup, view: View) {
        frame.layoutParams = frame.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        frame.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun hideBleFinder() {
        binding?.frameC?.visibility = View.GONE
    }

    private fun displayType(): DisplayType =
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            DisplayType.NORMAL_LANDSCAPE
        } else {
            DisplayType.NORMAL_PORTRAIT
        }

    /**
     * The finder views' layout metrics for this window (the old screen's NearbyLayoutHelper, out,
     * measured them per display form): the circles in the upper half, the texts and buttons below.
     */
    private fun layoutInfo(): SearchNearbyLayoutInfo {
        val metrics = resources.displayMetrics
        fun dp(value: Int) = (value * metrics.density + 0.5f).toInt()
        val height = metrics.heightPixels
        // The circles take the upper half of the window, the texts and buttons the part below.
        val circle = minOf(dp(200), height * 2 / 5)
        return SearchNearbyLayoutInfo().apply {
            displayType = displayType()
            windowWidth = metrics.widthPixels
            windowHeight = height
            headerTopMargin = dp(56)
            circleSize = circle
            animationWidth = ViewGroup.LayoutParams.MATCH_PARENT
            animationHeight = circle + dp(40)
            animationTopMargin = height / 8
            bleInteractionTopMargin = height / 8 + circle + dp(56)
            bleCommandWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            bleCommandHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            bleStatusWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            bleStatusHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            bleStatusTopMargin = dp(16)
            rangingInteractionTopMargin = height / 8 + circle + dp(56)
            rangingCommandWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            rangingCommandHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            rangingStatusWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            rangingStatusHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            rangingStatusTopMargin = dp(16)
            uwbApproachBgTopMargin = height / 8 + circle / 2
            uwbApproachBgStartMargin = metrics.widthPixels / 2
            signalButtonTopMargin = height - dp(72)
            searchingDescMaxWidth = metrics.widthPixels
            signalDescMaxWidth = metrics.widthPixels - dp(48)
            searchingInteractionTopMargin = height / 8 + circle + dp(56)
            searchingButtonTopMargin = height - dp(72)
            searchingDescriptionWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            searchingDescriptionHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            searchingInteractionSubDescriptionTopMargin = dp(16)
            searchingSubDescriptionWidth = ViewGroup.LayoutParams.WRAP_CONTENT
            searchingSubDescriptionHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    private fun retrySearching() {
        Logger2.logInfo(TAG, "retrySearching", ">> HIT <<")
        finishingTime = Long.MAX_VALUE
        startSearching()
    }

    private fun stopScan(viewModel: SearchNearbyViewModel, byTimeout: Boolean) {
        val model = viewModel.findingDeviceModel
        searchJob?.cancel()
        // In the app's scope, so the stop outlives a closing screen.
        viewModel.appScope.launch {
            runCatching { viewModel.functionDispatcher.stopFinding(model, byTimeout) }
                .onFailure { Logger2.logWarning(TAG, "stopScan", "stop failed!(${it.message})") }
        }
    }

    /** The searching view starts over: its texts and buttons reset, its circle animates in. */
    private fun showSearching() {
        binding?.frameA?.visibility = View.VISIBLE
        searchingView?.initializeView()
        searchingView?.showLayoutAnimation()
    }

    companion object {
        private const val TAG = "SearchNearbyFragment"

        /**
         * Opens the finder for [model] in [containerId] of [activity]: the activity's view model
         * gets the device (SearchNearbyViewModel.init), then the screen replaces the container and
         * starts the search.
         */
        @JvmStatic
        fun open(activity: FragmentActivity, containerId: Int, model: FindingDeviceModel): SearchNearbyFragment {
            ViewModelProvider(activity)[SearchNearbyViewModel::class.java].init(model)
            val fragment = SearchNearbyFragment()
            activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, null).commit()
            return fragment
        }
    }
}
