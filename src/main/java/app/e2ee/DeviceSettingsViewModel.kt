package app.e2ee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.DelegatingAdapter
import binding.ActivityBinding
import app.ble.model.EncryptionKeys
import app.coroutines.applyDeviceChangeSteps
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.device.ui.OfflineFindUiData
import app.device.ui.TagE2eeUiData
import app.device.usecase.DeviceStateHolder
import app.devices2.DeviceFlowCombiner
import app.devices2.DeviceRefreshTask
import app.devices2.DeviceSyncFlow
import app.model.EncryptOption
import app.sharing3.D2dRepository
import app.sharing3.SessionToken
import app.tagsettings.ClientHolder
import app.tagsettings.GetItemDetailUseCase
import app.tagsettings.ItemListLoader
import app.util.LoadingState
import com.samsung.android.app.find.domain.model.ui.DeviceUiModel
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import com.samsung.android.app.find.domain.usecase.settings.DeviceStateResolver
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/* E2EE 설정/Offline Finding 상태를 관리하는 ViewModel */
class DeviceSettingsViewModel(
    val settingsRepository: SessionToken,
    val fetchSpecificDeviceDetailUseCase: DeviceStateHolder,
    val getItemListUseCase: ItemListLoader,
    val updateItemE2eEncryptionUseCase: ClientHolder,
    val updateMyDevicesUseCase: DeviceRefreshTask,
    val getItemDetailUseCase: GetItemDetailUseCase,
    val d2dRepository: D2dRepository,
    val getOfflineFindingDeviceListUseCase: DeviceFlowCombiner,
    val getConnectedDeviceE2eeOptionUseCase: DeviceStateResolver,
    val delegatingAdapter: DelegatingAdapter,
    val activityBinding: ActivityBinding,
    val getSpecificDeviceUseCase: DeviceSyncFlow,
    val getCurrentDeviceIdUseCase: DeviceIdUseCase,
    val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl,
) : ViewModel() {
    lateinit var deferredProvider: DeferredProvider
    val _deviceListFlow = MutableStateFlow<List<OfflineFindUiData>>(ArrayList())
    val deviceList: StateFlow<List<OfflineFindUiData>> = _deviceListFlow.asStateFlow()
    /**
     * replay = 1 keeps the last emitted event, so a collector that subscribes later still receives
     * it.
     */
    val refreshDeviceListEvent = MutableSharedFlow<Any>(replay = 1)
    val refreshDeviceListEventFlow = refreshDeviceListEvent.asSharedFlow()
    var selectedDeviceInfo: EncryptionKeys = EncryptionKeys("", "", "")
    val commonEvent = MutableSharedFlow<Any>(replay = 1)
    val commonEventFlow = commonEvent.asSharedFlow()
    val _loadingState = MutableStateFlow(false)
    val loadingState = _loadingState.asStateFlow()
    val _syncingState = MutableStateFlow(false)
    val syncingState = _syncingState.asStateFlow()
    val _detailState = MutableStateFlow(LoadingState(Pair(false, null)))
    val detailState = _detailState.asStateFlow()
    val pendingUpdates = mutableMapOf<String, Job>()
    val offlineFindUpdates = mutableMapOf<String, Job>()
    val eventQueue = MutableLiveData<Any>()
    /**
     * Sorting with this puts connected devices first, because false (not disconnected) orders
     * before true. Devices with the same connection state keep their relative order only if the
     * sort is stable.
     */
    val comparator: Comparator<OfflineFindUiData> =
        Comparator.comparing<OfflineFindUiData, Boolean> { !it.isConnected }
    val cancellationGroup = kotlinx.coroutines.sync.Mutex()

    init {
        // The five init tasks run concurrently. Tasks 0 and 3 run on the IO dispatcher and the
        // rest use the scope's default. All are cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO, block = DeviceSettingsInitTask(this, null, 0))
        viewModelScope.launch(block = DeviceSettingsInitTask(this, null, 1))
        viewModelScope.launch(block = DeviceSettingsInitTask(this, null, 2))
        viewModelScope.launch(Dispatchers.IO, block = DeviceSettingsInitTask(this, null, 3))
        viewModelScope.launch(block = DeviceSettingsInitTask(this, null, 4))
    }

    /* 현재 디바이스 ID로 디바이스 정보를 구독 */
    suspend fun observeCurrentDevice() {
        // The current device ID is read once, at subscription. collectLatest cancels the running
        // collector block when a newer device value arrives, so only the newest emission is fully
        // handled.
        getSpecificDeviceUseCase(getCurrentDeviceIdUseCase()).collectLatest(CurrentDeviceCollector(this, null))
    }

    /* Offline Finding 디바이스 목록을 구독 */
    suspend fun observeOfflineFindingDevices() {
        // collectLatest drops an unfinished handler when a newer device list arrives.
        getOfflineFindingDeviceListUseCase().collectLatest(OfflineFindingDeviceCollector(this, null))
    }

    /* 디바이스 ON/OFF 변경 처리 */
    fun applyDeviceChange(device: TagE2eeUiData, enabled: Boolean) {
        viewModelScope.launch(block = applyDeviceChangeSteps(device, enabled, this, null, 11))
    }

    /* 연결된 디바이스의 E2EE 설정 조회 */
    suspend fun getE2eeEnabled(element: DeviceUiModel): Boolean? {
        // A device counts as connected if it is this device or its d2d model reports connected. A
        // null d2d model counts as not connected.
        val isConnected = element.isCurrent || element.d2dDeviceModel?.isConnected == true
        // Disconnected devices use the cached state. A missing model or state gives false, not
        // null.
        if (!isConnected) return element.d2dDeviceModel?.encryptState ?: false
        val hashId: String = element.deviceModel.hashId
        // Connected devices are queried live. A null option is passed through as null. E2e maps to
        // true and every other option to false.
        return getConnectedDeviceE2eeOptionUseCase.resolveState(hashId, element.isCurrent)?.let {
                encryptOption ->
            encryptOption == EncryptOption.E2e
        }
    }

    /* 연결된 디바이스의 Offline Finding 설정 조회 */
    suspend fun getOfflineFindEnabled(element: DeviceUiModel): Boolean? {
        val isConnected = element.isCurrent || element.d2dDeviceModel?.isConnected == true
        if (!isConnected) return element.detailModel?.offlineFindState ?: false
        val hashId: String = element.deviceModel.hashId
        // Offline Finding counts as enabled for any option except Off, so E2e also yields true.
        return getConnectedDeviceE2eeOptionUseCase.resolveState(hashId, element.isCurrent)?.let {
                doNotAllowOption ->
            doNotAllowOption != EncryptOption.Off
        }
    }

    /* 현재 디바이스의 E2EE 상태를 다시 조회해 목록에 반영 */
    suspend fun updateAllE2eeStates() {
        // The list is snapshotted before the suspending lookups. Changes made to the flow while
        // they run are replaced by the update below.
        val devices: List<OfflineFindUiData> = deviceList.value
        val updatedDevices = devices.map { device ->
            if (device.isCurrent) {
                // Only the current device is re-queried. Every other entry is returned as-is.
                val result = getConnectedDeviceE2eeOptionUseCase.resolveState("", device.isCurrent)
                device.copy(
                    e2eeState = result == EncryptOption.E2e
                )
            } else {
                device
            }
        }
        _deviceListFlow.update { updatedDevices }
    }

    /* E2EE 관련 디바이스의 UiModel 업데이트 */
    fun updateDeviceE2eeState(deviceId: String, e2eEnableState: Boolean? = null, doNotAllowState: Boolean?) {
        // Only the entry with a matching deviceId changes. A null e2eEnableState keeps the
        // previous e2ee value, but doNotAllowState is written exactly as passed, so null replaces
        // the old value.
        _deviceListFlow.update {
            deviceList.value.map { device ->
                if (device.deviceId == deviceId) {
                    device.copy(
                        isSelected = device.isSelected,
                        isPendingClickSkip = device.isPendingClickSkip,
                        e2eeState = e2eEnableState ?: device.e2eeState,
                        doNotAllowState = doNotAllowState
                    )
                } else {
                    device
                }
            }
        }
    }
}
