package app.e2ee

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.DelegatingAdapter
import binding.ActivityBinding
import app.ble.model.EncryptionKeys
import app.device.ui.RequestState
import app.device.ui.copy
import app.find.repository.SettingsRepository
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.device.ui.OfflineFindUiData
import app.device.ui.TagE2eeUiData
import app.device.usecase.DeviceStateHolder
import app.devices2.DeviceFlowCombiner
import app.devices2.DeviceRefreshTask
import app.devices2.DeviceSyncFlow
import com.samsung.android.app.find.domain.model.OfflineOption as EncryptOption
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.log.Logger2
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

    /** The user's own tags with their connected and E2EE request states (init task 2). */
    val _tagListFlow = MutableStateFlow<List<TagE2eeUiData>>(ArrayList())
    val tagList: StateFlow<List<TagE2eeUiData>> = _tagListFlow.asStateFlow()
    private val tagStates = mutableMapOf<String, Pair<RequestState, RequestState>>()

    init {
        // The five init tasks run concurrently. Tasks 0 and 3 run on the IO dispatcher and the
        // rest use the scope's default. All are cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) { updateMyDevicesUseCase.refreshDevice("") }
        // A changed opt-in or key pair re-reads the current device's E2EE state.
        viewModelScope.launch { (settingsRepository as SettingsRepository).optInFlow.collectLatest { updateAllE2eeStates() } }
        viewModelScope.launch { getItemListUseCase.load(false).collect { items -> updateTagList(items) } }
        viewModelScope.launch(Dispatchers.IO) {
            // With offline sync on, only this device is listed; otherwise every offline-finding device.
            if (fmmCurrentDeviceService.getAutoSyncOfflineSetting() == true) observeCurrentDevice() else observeOfflineFindingDevices()
        }
        viewModelScope.launch { (settingsRepository as SettingsRepository).keyPairFlow.collectLatest { updateAllE2eeStates() } }
    }

    /* 현재 디바이스 ID로 디바이스 정보를 구독 */
    suspend fun observeCurrentDevice() {
        // The current device ID is read once, at subscription. collectLatest cancels the running
        // collector block when a newer device value arrives, so only the newest emission is fully
        // handled.
        getSpecificDeviceUseCase.runSync(getCurrentDeviceIdUseCase.getDeviceId()).collectLatest { result ->
            val ui = result.getOrNull() ?: return@collectLatest
            _deviceListFlow.value = listOf(OfflineFindUiData(ui.deviceModel, ui.pkiModel?.path ?: "", true, ui.d2dDeviceModel?.isConnected == true,
                getOfflineFindEnabled(ui) ?: false, getE2eeEnabled(ui) ?: false, true))
        }
    }

    /* Offline Finding 디바이스 목록을 구독 */
    suspend fun observeOfflineFindingDevices() {
        // collectLatest drops an unfinished handler when a newer device list arrives.
        getOfflineFindingDeviceListUseCase.combineDeviceFlows().collectLatest { list ->
            _deviceListFlow.value = list.map { ui ->
                OfflineFindUiData(ui.deviceModel, ui.pkiModel?.path ?: "", ui.isCurrent, ui.d2dDeviceModel?.isConnected == true,
                    getOfflineFindEnabled(ui) ?: false, getE2eeEnabled(ui) ?: false, ui.isCurrent || ui.d2dDeviceModel?.isConnected == true)
            }.sortedWith(comparator)
        }
    }

    /* 디바이스 ON/OFF 변경 처리 */
    fun applyDeviceChange(device: TagE2eeUiData, enabled: Boolean) {
        viewModelScope.launch {
            // The tag's E2EE switch shows progress while the server is asked, then the answer.
            device.e2eEncryption.setRequesting(true)
            val result = updateItemE2eEncryptionUseCase.provider.updateE2eEncryption(device.deviceId, enabled)
            device.e2eEncryption.setRequesting(false)
            if (result.isSuccess) device.e2eEncryption.setValue(enabled)
        }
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
        // The list is snapshotted before the suspending lookups. Their results are applied to the
        // latest list below, so changes made to the flow while they run are kept.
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
        _deviceListFlow.update { current ->
            current.map { device ->
                updatedDevices.find { it.isCurrent && it.deviceId == device.deviceId }
                    ?.let { device.copy(e2eeState = it.e2eeState) } ?: device
            }
        }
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
                        e2eeState = e2eEnableState ?: device.e2eeState,
                        offlineFindingState = doNotAllowState ?: false
                    )
                } else {
                    device
                }
            }
        }
    }

    /** Only the user's own tags are listed; a tag keeps its request states across emissions. */
    private fun updateTagList(items: List<com.samsung.android.app.find.domain.model.ItemModel>) {
        _tagListFlow.value = items.filter { it.isMine }.map { item ->
            val (connected, e2ee) = tagStates.getOrPut(item.deviceId) {
                Pair(RequestState(item.connected), RequestState(item.e2eEncryption))
            }
            TagE2eeUiData(item.deviceId, item.name, item.icon, connected, e2ee)
        }
    }

    /** Whether a PIN is set, as the settings change: the screen offers to reset it. */
    val pinSet = (settingsRepository as SettingsRepository).getSettingsFlow().map { it?.pinCode.isNullOrEmpty().not() }

    /** Whether the user has set a PIN (and with it a key pair): a device's E2EE needs one. */
    suspend fun hasPin(): Boolean =
        (settingsRepository as SettingsRepository).getSettingsFlow().first()?.pinCode.isNullOrEmpty().not()

    /**
     * Asks the device to turn its E2EE on or off (setting option 3) with the user's stored key
     * pair; the row shows progress until the device answers, and keeps its old state on failure.
     * Turning it on without a PIN asks nothing.
     */
    fun updateE2eeState(item: OfflineFindUiData, enabled: Boolean) {
        viewModelScope.launch {
            if (enabled && !hasPin()) {
                Logger2.logError("DeviceSettingsViewModel", "updateE2eeState", "no PIN set")
                return@launch
            }
            val keyPair = (settingsRepository as SettingsRepository).keyPairFlow.first()
            val keys = keyPair?.let { EncryptionKeys(it.privateKey, it.publicKey, it.iv) }
            _deviceListFlow.update { list -> list.map { if (it.deviceId == item.deviceId) it.copy(isRequestCompleted = false) else it } }
            val result = d2dRepository.setFindingOption(item.deviceModel.hashId, item.deviceModel.deviceType.type, 3, enabled, keys)
            Logger2.logInfo("DeviceSettingsViewModel", "updateE2eeState", "enabled: $enabled success: ${result.isSuccess}")
            _deviceListFlow.update { list ->
                list.map {
                    if (it.deviceId == item.deviceId) it.copy(e2eeState = if (result.isSuccess) enabled else it.e2eeState, isRequestCompleted = true) else it
                }
            }
        }
    }
}
