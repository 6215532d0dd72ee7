package app.coroutines

import account2.GetAccountId
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ContextUtils
import app.device.command.RequestDeviceUseCase
import app.device.usecase.FetchDeviceDetailUseCase
import app.find.repository.LocationRepository
import app.location.LocationSource
import app.log.FindLogger
import app.nearby.device.BleManagerFacade
import app.nearby.repository.NearbyFindDeviceRepository
import app.nearby.ui.FoundDeviceState
import app.nearby.ui.NearbyAction
import app.nearby.ui.NearbyDialogRequest
import app.nearby.ui.NoOpDialogRequest
import app.nearby.ui.SearchMode
import app.nearby.ui.SearchUiState
import app.privacy.HideUtils
import app.sharing3.ObtaZoRepository
import app.sharing3.ShareRepository
import app.util.ActionQueue
import app.util.LoadingState
import com.google.ar.sceneform.ArSceneView
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel that searches for a nearby device to show it in the AR view.
 */
class SearchNearbyViewModel(
    val functionCommon: FunctionCommon,
    val functionConnection: FunctionConnectionImpl,
    val functionRing: FunctionRingImpl,
    val functionUwb: FunctionUwbImpl,
    val functionFinder: FunctionFinder,
    val functionLed: FunctionLedImpl,
    val commonFunctionProvider: FunctionCommon,
    val nbRepository: NearbyFindDeviceRepository?,
    val fetchSpecificDeviceDetailUseCase: FetchDeviceDetailUseCase,
    val requestSpecificDeviceUseCase: RequestDeviceUseCase,
    val locationSource: LocationSource?,
    val getAccountId: GetAccountId,
    val shareRepository: ShareRepository,
    val obtaZoRepository: ObtaZoRepository,
    val locationRepository: LocationRepository,
) : ViewModel() {

    val searchUiState = SearchUiState()

    lateinit var findingDeviceModel: FindingDeviceModel
        protected set

    var nearbyDevice: BleManagerFacade? = null
        protected set

    var foundDeviceState: FoundDeviceState? = null

    private var pendingDestroyRequest: NearbyDialogRequest = NoOpDialogRequest
    private var pendingDestroy: Boolean = false

    val ringFunctionAlias: FunctionRing = functionRing
    val uwbFunctionAlias: FunctionUwb = functionUwb
    val ledFunctionAlias: FunctionLed = functionLed

    val functionList: ArrayList<FunctionInterface> = arrayListOf(
        functionConnection,
        functionRing,
        functionUwb,
        functionFinder,
        functionLed
    )

    val toastEvent = MutableLiveData("")
    private val messageEvent = MutableLiveData("")

    val deviceFoundEvent = MutableLiveData<String>()
    val connectionEvent = MutableLiveData<Boolean>()
    val uwbEvent = MutableLiveData<String>()

    val actionQueue = ActionQueue()

    val showErrorEvent = MutableLiveData<LoadingState<Long>?>()
    val destroyEvent = MutableLiveData<LoadingState<FoundDeviceState>?>()

    val retryEvent = MutableLiveData<LoadingState<Unit>?>()

    val ledEvent = MutableLiveData<LoadingState<Boolean>?>()

    val alertEvent = MutableLiveData<LoadingState<Boolean>?>()

    val startSearchEvent = MutableLiveData<LoadingState<SearchMode>>()
    val searchStateEvent = MutableLiveData<LoadingState<MutableMap<String, Any?>>>()
    val ringStatusEvent = MutableLiveData<LoadingState<Boolean>>()

    val searchModeLiveData = MutableLiveData<SearchMode>()

    fun connectDevice(enable: Boolean) {
        functionConnection.connectDevice(enable)
    }

    fun doNearbyAction(type: NearbyAction, callback: DispatchRequest) {
        FindLogger.i("SearchNearbyViewModel2Impl", "doNearbyAction", "type:${type}")
        // Only one action runs at a time. A new request while the queue holds anything is dropped,
        // not queued.
        if (actionQueue.isExist()) {
            FindLogger.d("SearchNearbyViewModel2Impl", "doNearbyAction", "another action is ongoing: (${actionQueue.size()})")
            return
        }
        // A pending error counts only when its state is 2. Any other state lets the action go
        // ahead.
        val remoteTime = nearbyDevice?.errorFlow?.value?.let {
            if (it.state == 2) {
                it
            } else {
                null
            }
        }
        if (remoteTime != null) {
            // Time left until 300000 ms after connectedTime
            val diff = remoteTime.connectedTime + 300000L - System.currentTimeMillis()
            showErrorEvent.value = LoadingState(diff)
            return
        }

        val target = nearbyDevice
        if (target != null) {
            // The action is enqueued before the callback is launched, so a destroy request
            // arriving meanwhile sees the queue as busy.
            actionQueue.enqueue(type)
            viewModelScope.launch { callback.invoke(target, type) }
        } else {
            FindLogger.w("SearchNearbyViewModel2Impl", "doNearbyAction", "No nearby device!")
        }
    }

    fun stopFinding() {
        functionFinder.finishFinding()
    }

    fun requestDestroy(request: NearbyDialogRequest) {
        FindLogger.i("SearchNearbyViewModel2Impl", "requestDestroy", request.toString())
        // A CloseFinder already in the queue means a destroy is pending, so further requests are
        // ignored.
        if (actionQueue.isExist(NearbyAction.CloseFinder)) {
            FindLogger.w("SearchNearbyViewModel2Impl", "requestDestroy", "on destroying..")
            return
        }
        if (nearbyDevice != null) {
            // The check and the enqueue share one lock on actionQueue, so a destroy can't slip in
            // between them unseen. The CloseFinder enqueued here also marks the destroy as pending
            // for the check above.
            synchronized(actionQueue) {
                if (actionQueue.isExist()) {
                    // pending to destroy until the ongoing action is done.
                    pendingDestroyRequest = request
                    actionQueue.enqueue(NearbyAction.CloseFinder)
                    return
                }
            }
        }
        // Reached when there is no device or the queue is empty, so the destroy runs at once.
        resumePendingDestroy(request)
    }

    fun requestDestroyFromSignal() {
        val isPresent = (foundDeviceState != null)
        val searchMode = searchModeLiveData
        FindLogger.i("SearchNearbyViewModel2Impl", "requestDestroyFromSignal", "has:${isPresent}, searchMode:${searchMode}")

        val state = foundDeviceState
        when {
            // Check if device is found
            state == null -> {
                ContextUtils.closeFinder(this)
            }
            // if on Tag Alert, show alert dialog
            searchMode.value == SearchMode.UnknownTagAlert || searchMode.value == SearchMode.UnknownTagSearch -> {
                destroyEvent.value = LoadingState(state)
            }
            else -> {
                ContextUtils.closeFinder(this)
            }
        }
    }

    fun resetToDefault() {
        FindLogger.i(
            "SearchNearbyViewModel2Impl",
            "resetToDefault",
            "DeviceId:${HideUtils.mask(findingDeviceModel.deviceId, false)}"
        )
        functionList.forEach {
            it.reset()
        }
        // The device is dropped after each function is reset, so doNearbyAction logs a warning
        // until a new search sets it again.
        if (nearbyDevice != null) {
            nearbyDevice = null
        }
    }

    fun resumePendingDestroy(request: NearbyDialogRequest) {
        FindLogger.i("SearchNearbyViewModel2Impl", "resumePendingDestroy", request.toString())
        viewModelScope.launch {
            findingDeviceModel.fmmFindDevice?.let {
                stopFinding()
                // A stop request goes to the device only for a real dialog request, and only when
                // UWB is not in the foreground.
                val isStopExpected = when {
                    request == NoOpDialogRequest -> false
                    request is AlertSecurityShowDialog -> false
                    functionUwb.isUwbForeground.value == true -> false
                    else -> true
                }
                if (isStopExpected) {
                    requestSpecificDeviceUseCase.requestStopFindingDevice(it)
                }
            }
            val onWatchDevice = when {
                request == NoOpDialogRequest -> false
                request is AlertSecurityShowDialog -> false
                functionUwb.isUwbForeground.value == true -> false
                // The watch path is taken under the same conditions plus a live node connection.
                // Otherwise it is false.
                functionConnection.connectedToNode.value == true -> true
                else -> false
            }
            onDestroy(request, onWatchDevice)
            // The reset comes after onDestroy, so onDestroy still sees the current nearbyDevice
            // and function state.
            resetToDefault()
        }
    }

    fun retrySearching() {
        FindLogger.i("SearchNearbyViewModel2Impl", "retrySearching", ">> HIT <<")

        retryEvent.postValue(LoadingState(Unit))
        startSearching()
    }

    fun startFinding(arSceneView: ArSceneView) {
        functionFinder.startFinding(arSceneView)
    }

    fun startSearching() {
        FindLogger.d(
            "SearchNearbyViewModel2Impl",
            "startSearching",
            "DeviceId:${HideUtils.mask(findingDeviceModel.deviceId, false)}"
        )

        // The previous device and any queued actions are cleared first, so a retry starts with an
        // empty queue.
        resetToDefault()

        actionQueue.clear()

        findingDeviceModel.fmmFindDevice?.let { fmmFindDevice ->
            viewModelScope.launch(Dispatchers.IO) { fmmFindDevice.start() }
                .invokeOnCompletion { _ ->
                    startSearchingDevice()
                }
            // This return keeps the search from starting twice when fmmFindDevice exists.
            return
        }

        startSearchingDevice()
    }

    private fun startSearchingDevice() {
        FindLogger.d(
            "SearchNearbyViewModel2Impl",
            "startSearchingDevice",
            "DeviceId:${HideUtils.mask(findingDeviceModel.deviceId, false)}"
        )
        viewModelScope.launch {
            changeSearchMode(SearchMode.UltraWideBand)
            // With no repository, nearbyDevice stays null and later actions only log a warning.
            nearbyDevice = nbRepository?.requestDeviceUseCase?.invoke(findingDeviceModel)
            nearbyDevice?.start()
            connectConnectionManager()
            requestMceStuff("SearchDevice")
            // The search is stopped as soon as the connection steps finish, with calledByTimeout
            // set to true.
            stopSearching(true)
        }
    }

    fun startWithoutAr() {
        functionFinder.startWithoutAr()
    }

    fun stopSearching(calledByTimeout: Boolean) {
        FindLogger.i("SearchNearbyViewModel2Impl", "stopSearching", "calledByTimeout:${calledByTimeout}")
        viewModelScope.launch {
            resetSearchUiState(calledByTimeout)
            // If both ids are null, stopSearching is called with an empty id.
            val deviceId =
                findingDeviceModel.deviceId
                    ?: KeyStoreApi.getInstance().deviceID ?: ""
            nbRepository?.stopSearching(deviceId = deviceId)
        }
    }

    fun toggleRing() {
        functionRing.toggleRing()
    }
}
