package app.coroutines

import account2.GetAccountId
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.usecase.DeviceStateHolder
import app.devices2.DeviceSyncFlow
import app.find.repository.LocationRepository
import app.log.Logger2
import app.finddevice.model.DeviceFeature
import app.nearby.ui.DialogResultAction
import app.nearby.ui.NoOpDialogAction
import app.nearby.ui.RssiRange
import app.nearby.ui.SearchMode
import app.nearby.ui.SetResultAction
import app.sharing3.NotifyTimeRepositoryHolder
import app.sharing3.ObtaZoRepository
import app.util.DeviceIdMasker
import app.util.LoadingState
import com.samsung.android.app.find.domain.model.pathfinder.FindingDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.usecase.UseCaseResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import scanning.Dispatcher

/**
 * ViewModel that searches for a nearby device to show it in the AR view.
 */
class SearchNearbyViewModel(
    @JvmField val functionCommon: StatusChannels,
    @JvmField val functionConnection: ConnectionFunction,
    @JvmField val functionRing: FunctionRingImpl,
    @JvmField val functionUwb: UwbFunction,
    @JvmField val functionFinder: FinderFunction,
    @JvmField val functionLed: FunctionLedImpl,
    @JvmField val commonFunctionProvider: StatusChannels,
    @JvmField val functionDispatcher: Dispatcher,
    @JvmField val deviceStateHolder: DeviceStateHolder,
    @JvmField val deviceSyncFlow: DeviceSyncFlow,
    @JvmField val appScope: CoroutineScope,
    @JvmField val getAccountId: GetAccountId,
    @JvmField val shareRepository: NotifyTimeRepositoryHolder,
    @JvmField val obtaZoRepository: ObtaZoRepository,
    @JvmField val locationRepository: LocationRepository,
) : ViewModel() {

    lateinit var findingDeviceModel: FindingDeviceModel

    /** The signal range the BLE finder view scales the RSSI in. */
    @JvmField
    val searchUiState = RssiRange()

    /**
     * The finding functions in their fixed order (connection, ring, UWB, finder, LED); each one that
     * is a FindingFunction gets the device on init, starts observing on a search and is reset after.
     */
    @JvmField
    val functionList: ArrayList<FindingFunction> = listOf<Any>(
        functionConnection,
        functionRing,
        functionUwb,
        functionFinder,
        functionLed
    ).filterIsInstanceTo(ArrayList<FindingFunction>())

    @JvmField
    val toastEvent = MutableLiveData("")

    @JvmField
    val deviceFoundEvent = MutableLiveData<String>()

    @JvmField
    val retryEvent = MutableLiveData<LoadingState?>()

    /** True while the searched tag is in power saving mode. */
    @JvmField
    val searchStateEvent = MutableLiveData<Boolean>()

    /** The features of the searched tag, which decide whether it can ring. */
    @JvmField
    val ringStatusEvent = MutableLiveData<Set<DeviceFeature?>?>()

    @JvmField
    val searchModeLiveData = MutableLiveData<SearchMode>()

    /** Set once the finder has to close; the action gives the host activity its result. */
    @JvmField
    val destroyEvent = MutableLiveData<DialogResultAction?>()

    fun requestDestroy(action: DialogResultAction) {
        Logger2.logInfo("SearchNearbyViewModel2Impl", "requestDestroy", ">> HIT <<")
        destroyEvent.postValue(action)
    }

    /**
     * For a shared device: the finder goes on while the device sync still lists [sharedMember]'s
     * device; once it no longer finds it (NoSuchElement: the share stopped), the search ends with
     * [userId] as the result.
     */
    suspend fun checkSharedState(sharedMember: DeviceShareModel, userId: String) {
        deviceSyncFlow.runSync(sharedMember.deviceId).collect { result ->
            val error = result.exceptionOrNull()
            if (error != null && error.cause == UseCaseResult.NoSuchElement) {
                Logger2.logInfo("SearchNearbyViewModel2Impl", "checkSharedState", "share stopped")
                requestDestroy(SetResultAction(userId, 1))
            }
        }
    }

    /**
     * For a person: the finder may go on while [childId] shares their location with this account
     * (an accepted people share to it) or this account guards the child with the child setting on
     * (its family share); once neither holds, the search ends with the user id as the result.
     */
    suspend fun checkChildShare(childId: String) {
        combine(shareRepository.getAllShareDataFlow(), obtaZoRepository.getFamilyShares()) { shares, familyShares ->
            val accountId = getAccountId.getAccountId()
            shares.any { it.fromUserId == childId && it.toUserId == accountId && it.accepted == 1 } ||
                familyShares.firstOrNull { it.guardianId == accountId && it.childId == childId }?.childSetting == true
        }.collect { allowed ->
            if (!allowed) {
                Logger2.logInfo("SearchNearbyViewModel2Impl", "checkChildShare", "share stopped")
                requestDestroy(SetResultAction(childId, 1))
            }
        }
    }

    /**
     * Sets up the search for a device: publishes its name, ring features and power saving state,
     * then hands the device to every finding function.
     */
    fun init(model: FindingDeviceModel) {
        findingDeviceModel = model
        Logger2.logDebug("SearchNearbyViewModel2Impl", "init", "Start device for " + DeviceIdMasker.mask(model.deviceId, false))
        searchModeLiveData.value = SearchMode.OwnerDevice
        val tag = model.tagFindDevice
        // The tag name is preferred, falling back to the device model name.
        toastEvent.value = tag?.name ?: model.name
        @Suppress("UNCHECKED_CAST")
        ringStatusEvent.value = tag?.features as Set<DeviceFeature?>?
        // Power saving state is published only for trackers.
        if (model.isTracker) {
            searchStateEvent.value = tag?.powerSavingMode == true
        }
        // Every function gets the same view model and device model before it starts observing.
        functionList.forEach { it.init(this, model) }
    }

    /** The user cancels the finder (its cancel button): it closes, with no result. */
    fun stopSearch() {
        Logger2.logInfo("SearchNearbyViewModel2Impl", "stopSearch", ">> HIT <<")
        requestDestroy(NoOpDialogAction(0))
    }

    fun resetToDefault() {
        Logger2.logInfo(
            "SearchNearbyViewModel2Impl",
            "resetToDefault",
            "DeviceId:${DeviceIdMasker.mask(findingDeviceModel.deviceId, false)}"
        )
        functionList.forEach {
            it.reset()
        }
    }

    fun retrySearching() {
        Logger2.logInfo("SearchNearbyViewModel2Impl", "retrySearching", ">> HIT <<")

        retryEvent.postValue(LoadingState(Unit))
        startSearching()
    }

    fun startSearching() {
        Logger2.logDebug(
            "SearchNearbyViewModel2Impl",
            "startSearching",
            "DeviceId:${DeviceIdMasker.mask(findingDeviceModel.deviceId, false)}"
        )

        // The previous state is cleared first, so a retry starts from scratch.
        resetToDefault()
        searchModeLiveData.value = SearchMode.UltraWideBand
        functionList.forEach { it.startObserving() }
    }

    override fun onCleared() {
        // The functions hold observers and connections for the device; they end with the screen.
        if (this::findingDeviceModel.isInitialized) {
            resetToDefault()
        }
        super.onCleared()
    }
}
