/*
 * Keeps the device list screen's state. It watches the repository's device list and rebuilds every
 * row whenever device details or stored locations emit. Each row merges a device with its detail,
 * latest per-unit locations, direct connection, presence, PKI path, shares and family share into
 * one DeviceListUiData. Rows land in allDevicesState, which deviceList exposes. Two tab states
 * hold focus and expanded rows, and currentTab follows whichever one selectedTabTypeState names.
 * Screen calls select devices, switch tabs, refresh a location, decrypt with a PIN and resolve
 * launch actions, and decryption progress and results go out through eventFlow.
 */
package app.devices

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.data.prefs.AppPreferencesDataSource2
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.device.ui.AlertType
import app.device.ui.BasicData
import app.device.ui.ComponentData
import app.device.ui.DeviceListUiData
import app.device.ui.DeviceSingleUiData
import app.device.ui.DeviceTabUiData
import app.find.repository.LocationRepository
import app.adapter.DelegatingAdapter
import app.device.DeviceLocationRepository
import app.devices2.DeviceRefreshTask
import app.location.CurrentLocationCallback
import app.location2.DecryptLocationsUseCase
import app.location2.RequestLocationUseCase
import factory.ComponentFactory
import app.sharing3.D2dRepository
import app.sharing3.DeviceDetailRepository
import app.sharing3.DeviceRepository
import app.sharing3.DeviceShareRepository
import app.sharing3.ObtaZoRepository
import app.sharing3.GroupRepository
import app.sharing3.ManageDataRepository
import app.sharing3.PeopleRepository
import app.sharing3.PkiRepository
import app.sharing3.PresenceRepository
import app.log.Logger2
import app.util.DeviceIdMasker
import account.AccountManager2
import launch.action.LaunchActionState
import address.MapType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.app.find.core.model.device.ComponentType
import com.samsung.android.app.find.core.model.device.D2dDeviceModel
import com.samsung.android.app.find.core.model.device.DeviceDetailModel
import com.samsung.android.app.find.core.model.device.DeviceModel
import com.samsung.android.app.find.core.model.device.DeviceShareModel
import com.samsung.android.app.find.core.model.location.LatLng
import com.samsung.android.app.find.core.model.location.LocationModel
import com.samsung.android.app.find.core.model.location.LocationType
import com.samsung.android.app.find.core.model.presence.PresenceModel
import com.samsung.android.app.find.core.model.share.ObtaZo
import com.samsung.android.app.find.core.model.type.DeviceOwnerType
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.ListOwnerType
import com.samsung.android.app.find.core.model.type.PresenceType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * 장치 목록 화면 ViewModel.
 *
 * 역할:
 * - 장치 목록 상태 관리 (MY/OTHER 분리)
 * - 위치 새로고침
 * - 위치 복호화 (decrypting)
 * - 장치 선택
 * - 현재 위치 정보 제공
 */
class DeviceListViewModel(
    private val deviceRepository: DeviceRepository,
    private val detailRepository: DeviceDetailRepository,

    private val locationRepository: LocationRepository,
    private val d2dRepository: D2dRepository,
    private val presenceRepository: PresenceRepository,
    private val pkiRepository: PkiRepository,
    private val manageDeviceRepository: ManageDataRepository,
    private val appPreferencesDataSource: AppPreferencesDataSource2,

    private val requestLocation: RequestLocationUseCase,

    private val obtaZoRepository: ObtaZoRepository,
    private val deviceShareRepository: DeviceShareRepository,
    private val saGroupRepository: GroupRepository,
    private val peopleRepository: PeopleRepository,
    private val accountManager: AccountManager2,
    private val appPreferences: ComponentFactory,
    private val updateMyDevicesUseCase: DeviceRefreshTask,
    private val decryptLocationsByUserUseCase: DecryptLocationsUseCase,
    private val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl,
    private val delegatingAdapter: DelegatingAdapter,
    private val updateCurrentLocationUseCase: DeviceLocationRepository,

    val dispatcher: CoroutineDispatcher,
    private val context: Context,
) : ViewModel() {

    /**
     * Holds the current device id once loadCurrentDeviceId has read a non-empty one, so later row
     * builds skip the preferences read.
     */
    private var cachedDeviceId: String = ""

    /**
     * Starts at MY; only updateTab changes it, and currentTab switches on every change.
     */
    private val selectedTabTypeState = MutableStateFlow(ListOwnerType.MY)

    /**
     * 현재 선택된 탭 타입을 나타내는 Flow.
     */
    val selectedTabType: StateFlow<ListOwnerType> = selectedTabTypeState.asStateFlow()

    /**
     * Nothing in this class reads or writes it after construction.
     */
    private val myDevicesEmptyState = MutableStateFlow<List<DeviceListUiData>>(emptyList())

    /**
     * Written only by the init collector, which replaces the whole list on each rebuild rather
     * than patching single rows.
     */
    private val allDevicesState = MutableStateFlow<List<DeviceListUiData>>(emptyList())

    /**
     * 내 장치 및 공유된 장치 목록을 포함하는 Flow.
     */
    val allDevices: StateFlow<List<DeviceListUiData>> = allDevicesState.asStateFlow()

    /**
     * Backs the MY tab; setTabState and updateTab write it when their tab type is MY.
     */
    private val myTabState = MutableStateFlow(DeviceTabUiData())

    /**
     * '내 장치' 탭의 UI Data를 나타내는 StateFlow.
     */
    val myTab: StateFlow<DeviceTabUiData> = myTabState.asStateFlow()

    /**
     * Backs every tab type other than MY, so all non-MY types share this one state.
     */
    private val otherTabState = MutableStateFlow(DeviceTabUiData())

    /**
     * flatMapLatest drops the previous tab's flow on each selection change, so only the selected
     * tab's updates reach tabData. The upstream runs only while tabData has subscribers.
     */
    private val currentTab: StateFlow<DeviceTabUiData> = selectedTabType.flatMapLatest { tabType ->
        if (tabType == ListOwnerType.MY) {
            // Emitting the MutableStateFlow itself means later setTabState calls reach subscribers
            // without a new selection.
            myTabState
        } else {
            // Any non-MY selection, not only one specific type, lands on this state.
            otherTabState
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), if (selectedTabTypeState.value == ListOwnerType.MY) myTabState.value else otherTabState.value)

    /**
     * A StateFlow, so emitting an event equal to the current value is conflated and observers see
     * it once. It starts at Idle.
     */
    val eventFlow = MutableStateFlow<DeviceListUiEvent?>(DeviceListUiEvent.Idle)

    // 디바이스 displayName 캐시
    private val displayNameCache: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * Maps user ids to account group given names; a missing given name becomes "". Because of
     * WhileSubscribed, value stays the empty initial map until something subscribes.
     */
    private val displayNames: StateFlow<Map<String, String>> = flow {
        // Wrapping in flow{} keeps the device subscription cold until the stateIn sharing starts
        // collecting.
        emitAll(deviceRepository.observeDevices())
    }.flatMapLatest { devices ->
            // 캐시 업데이트: 존재하지 않는 경우만 업데이트
            devices.forEach { device -> displayNameCache.putIfAbsent(device.userId, device.modelName) }

            // Each new device list restarts this inner subscription, and the resulting map depends
            // only on the group users, not on the devices.
            saGroupRepository.observeSAUsers().map { saUsers -> saUsers.associateBy({ it.userId }, { it.givenName ?: "" }) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())

    /**
     * One collector drives the whole list: an outer device-list watch and an inner
     * detail-and-location watch that rebuilds rows.
     */
    init {
        // Runs on the injected dispatcher because each rebuild suspends on several repository
        // reads.
        viewModelScope.launch(dispatcher) {
            // collectLatest cancels the running inner collection whenever the device list changes,
            // so row rebuilds always filter against the newest set of device ids.
            deviceRepository.observeDevices().collectLatest { devices ->
                val deviceIds = devices.asSequence().map { it.deviceId }.toSet()

                // The location emission is ignored and only triggers a rebuild; the rows fetch
                // their own latest locations below.
                detailRepository.getAllDetails().combine(locationRepository.observeAllLocations()) { details, _ -> details }.onEach { details ->
                    // flow에서 불필요한 계산을 피하기 위해 필터링 우선
                    val targetDetails = details.filter { it.deviceId in deviceIds }
                    // Read once for the whole list; each row takes its own device's entries.
                    val shares = deviceShareRepository.observeAllDeviceShareData().firstOrNull().orEmpty()
                    // Family shares, like shares, are a one-time snapshot per rebuild. A change to
                    // them alone does not trigger a new list until a detail or location emission
                    // does.
                    val familyShares = obtaZoRepository.getFamilyShares().firstOrNull().orEmpty()
                    // Compared with each family share's guardianId, so only shares where this
                    // account is the guardian of the device owner apply.
                    val myUserId = accountManager.buildAccountInfo().userId

                    // The whole list is rebuilt on every detail or stored location emission. Devices no longer
                    // returned by getDeviceById produce null and are filtered out.
                    allDevicesState.value = targetDetails.map { detail ->
                        viewModelScope.async(dispatcher) {
                            // Each detail builds in its own async on the dispatcher. awaitAll
                            // keeps the order of targetDetails, so rows follow the detail
                            // repository's order.
                            deviceRepository.getDevice2(detail.deviceId)?.let { device ->
                                buildDeviceUi(
                                    device = device,
                                    detail = detail,

                                    locations = ArrayList(updateCurrentLocationUseCase.getLatestLocationsByUnits(detail.deviceId).orEmpty()),

                                    d2d = d2dRepository.d2dDevices.value.firstOrNull { it.deviceId == detail.deviceId },
                                    presence = presenceRepository.getPresenceModel(detail.deviceId),

                                    pkiPath = pkiRepository.getPki(device.modelCode)?.path ?: "",

                                    shareDevices = ArrayList(shares.filter { it.deviceId == detail.deviceId }),
                                    obtaZo = familyShares.firstOrNull { it.childId == device.userId && it.guardianId == myUserId },
                                    displayName = getDisplayName(device.userId) ?: ""
                                )
                            }
                        }
                    }.awaitAll()
                        .filterNotNull()
                }.collect()
            }
        }

        // The requesting-location and SMP READ_PKI response launches are left out: nothing in the
        // app offers an isRequestLocation flow or an SMP response flow to collect.
    }

    /**
     * Turns one device and its gathered data into a row. Priorities are: live direct connection
     * over stored detail, and owner or sharing rights decide whether the component entries carry
     * location data.
     */
    private suspend fun buildDeviceUi(
        device: DeviceModel,
        detail: DeviceDetailModel?,
        locations: ArrayList<LocationModel>,
        d2d: D2dDeviceModel?,
        presence: PresenceModel?,
        pkiPath: String,

        shareDevices: ArrayList<DeviceShareModel>? = null,
        obtaZo: ObtaZo? = null,
        displayName: String = "",
        isRefreshing: Boolean = false,
        isDecrypting: Boolean = false
    ): DeviceListUiData {
        val actualHashId = device.hashId
        val actualDeviceId = device.deviceId
        val actualName = device.modelName
        val actualType = device.deviceType
        val actualSubType = device.subType
        // Suspends for the cached or stored current device id, so only the device running the app
        // counts as mine.
        val actualIsMine = actualDeviceId == loadCurrentDeviceId()
        val actualOwnerUserId = device.userId
        val actualSharedType = device.ownerType
        val actualName2 = displayName

        val isProgressing = isRefreshing
        val isDecrptLoading = isDecrypting

        // Device Detail 기반 정보
        val actualIsOfflineFindEnabled = when {
            // A connected direct link wins. For example, connected with offlineFindState false
            // while the stored detail says true gives false.
            d2d?.isConnected == true -> {
                d2d.offlineFindState == true
            }
            detail == null -> {
                false
            }
            else -> {
                detail.offlineFindState == true
            }
        }

        val actualIsD2DConnected = d2d?.isConnected == true

        // Device Detail 없으면 lock mode 지원하지 않음
        val actualIsLockModeSupported = detail?.offlineFind == true
        // Checks are ordered ring, vibrate, led. A detail with both ring and led set yields RING,
        // and none set yields null.
        val actualRingState = when {
            detail == null -> {
                null
            }
            detail.ring -> {
                AlertType.RING
            }
            detail.vibrate -> {
                // Only FIT devices get their own vibrate type; every other type uses the generic
                // one.
                when (actualType) {
                    DeviceType.FIT -> AlertType.FIT_VIBRATE
                    else -> AlertType.VIBRATE
                }
            }
            detail.led -> {
                when (actualType) {
                    // Only SPEN devices get their own blink type.
                    DeviceType.SPEN -> AlertType.SPEN_BLINK
                    else -> AlertType.BLINK
                }
            }
            else -> {
                null
            }
        }

        val actualCradleFindable = detail?.findCradle == true

        // 공유된 장치 및 가족 설정
        val actualShared =
            !shareDevices.isNullOrEmpty() && shareDevices.filter { it.fromUserId == device.userId }.isNotEmpty()
        // The current account id is fetched for each share checked. It needs a share to this
        // account with locationShare equal to 1.
        val actualShareLocation =
            !shareDevices.isNullOrEmpty() && shareDevices.any { it.toUserId == accountManager.buildAccountInfo().userId && it.locationShare == 1 }
        // Both the guardian's and the child's setting must be on; a missing family share gives
        // false.
        val actualObtaZo =
            obtaZo?.let { it.guardianSetting && it.childSetting } ?: false

        // Cradle inuse
        val cradlePart = d2d?.components?.firstNotNullOfOrNull { component -> component.inCradlePart }
        // Only the first component that reports an in-cradle part counts. Without one, or without
        // a direct link, the result is null.
        val actualInCradle = cradlePart?.let { part ->
            val presences = presence?.presences
            val connectedFromSA = presences?.getOrNull(ComponentType.C.unitToIndex())
            // An online cradle unit means nothing is reported as in the cradle.
            if (connectedFromSA != PresenceType.ONLINE) {
                val components = part.decompose().toMutableList()
                // Presence index positions map back to unit types through fromIndexForBuds, and
                // each online unit is removed from the in-cradle set. A null presence list removes
                // nothing.
                presences?.forEachIndexed { index, presenceType ->
                    if (presenceType == PresenceType.ONLINE) {
                        components.remove(ComponentType.fromIndexForBuds(index))
                    }
                }
                // The remaining units' ordinals are summed and turned back into one combined type.
                // An empty remainder sums to 0 and becomes null.
                components.fold(0) { sum, item -> sum + item.ordinal }.let {
                    if (it == 0) null else ComponentType.fromInt(it)
                }
            } else {
                null
            }
        }

        return DeviceListUiData(
            BasicData(
                actualDeviceId,
                actualHashId,

                actualName,
                actualType,
                actualSubType,
                actualIsMine,

                actualOwnerUserId,
                actualName2,
                actualSharedType,

                isProgressing,
                isDecrptLoading,
                actualIsOfflineFindEnabled,
                actualIsD2DConnected,
                actualIsLockModeSupported,
                actualRingState,
                actualCradleFindable,

                actualShared,
                actualShareLocation,
                actualObtaZo,
                actualInCradle
            ),
            ArrayList(run {
                // BUDS rows get the left/right unit set; cradle support adds the cradle unit by
                // OR-ing the two ordinals into one combined type.
                val typeList = if (actualType == DeviceType.BUDS) ComponentType.LR else ComponentType.Normal
                val cradleList = if (detail?.findCradle == true) ComponentType.C else ComponentType.Normal
                val combinedTypes = ComponentType.fromInt(typeList.ordinal or cradleList.ordinal)

                // Location data is shown only to the owner, to a user the device shares location
                // with, or through an active family share.
                val canViewLocation = actualSharedType == DeviceOwnerType.ME || actualShareLocation || actualObtaZo
                // Each unit takes the first stored location whose units field parses to that unit
                // type.
                combinedTypes.decompose().mapIndexed { index, type ->
                    val filteredLocation = locations.firstOrNull { location ->
                        ComponentType.safeValueOf(location.units) == type
                    }

                    if (canViewLocation) {
                        // Presence is looked up by the unit's position in the decomposed list; a
                        // missing entry becomes UNKNOWN.
                        val presence = presence?.presences?.getOrNull(index) ?: PresenceType.UNKNOWN
                        // A unit without a stored location gets coordinates "0.0","0.0", an empty
                        // address, NORMAL source and timestamp 0.
                        ComponentData(
                            type,
                            pkiPath,
                            presence,
                            filteredLocation?.latLng ?: LatLng("0.0", "0.0"),
                            filteredLocation?.address ?: "",
                            filteredLocation?.isEncrypted == true,
                            filteredLocation?.source ?: LocationType.NORMAL,
                            filteredLocation?.timestamp?.toLong() ?: 0L
                        )
                    } else {
                        // Without viewing rights the entry carries only type and PKI path, leaving
                        // every location field at its defaults.
                        ComponentData(
                            type,
                            pkiPath,
                        )
                    }
                }
            })
        )
    }

    /**
     * The provider returns a hash id for the address, and the device whose hashId matches it gives
     * the device id. The result is "" when nothing matches.
     */
    private suspend fun getDeviceIdFromAddress(address: String): String {
        val hashId = getDeviceIdFromProvider(address)
        // Only the last 8 characters are logged.
        Logger2.logInfo(TAG, "getDeviceIdFromAddress", hashId.takeLast(8))

        // Reads just the first emission of the device list, so it sees the current snapshot and
        // does not wait for later updates.
        return deviceRepository.observeDevices().firstOrNull()?.find { it.hashId == hashId }?.deviceId ?: ""
    }

    private suspend fun checkPushTokenRegistered(): Boolean {
        // A missing or empty preference flow counts as not registered.
        return appPreferencesDataSource.getPushTokenRegistered().firstOrNull() ?: false
    }

    /**
     * Returns false at once when the device is no longer in the current list. Otherwise it
     * decrypts that row's coordinates and reports the outcome through eventFlow.
     */
    private suspend fun decryptForDevice(device: BasicData, pkiPath: String): Boolean {
        val deviceData = allDevices.value.find { it.basicData.deviceId == device.deviceId } ?: return false
        val userId = deviceData.basicData.userId

        // Progress is emitted before the decryption call, so the screen can show loading while it
        // runs.
        eventFlow.emit(DeviceListUiEvent.Progress(deviceData))
        val targets = deviceData.displayList.map { item -> (item as ComponentData).latLng }
        // runCatching turns any thrown failure into an Error event instead of cancelling the
        // caller.
        val decryptedResult = runCatching { decryptLocationsByUserUseCase(
            userId,
            targets,
            pkiPath,
            deviceData.basicData.deviceId
        ) }

        val exception = decryptedResult.exceptionOrNull()
        val success = if (exception != null) {
            eventFlow.emit(DeviceListUiEvent.Error(exception))
            false
        } else {
            // Success closes the PIN entry for this row.
            eventFlow.emit(DeviceListUiEvent.DismissPin(deviceData))
            true
        }
        Logger2.logInfo(TAG, "decrypt", "${device.deviceId} - Success: ${success}")

        // 같은 사용자의 장치들 중 암호화된 위치를 복호화
        allDevices.value.forEach { device ->
            if (success && device.basicData.userId == userId) {
                val targets = device.componentsData.filterIsInstance<ComponentData>()
                    .filter { item -> item.encrypted }
                    .map { item -> item.latLng }
                runCatching { decryptLocationsByUserUseCase(userId, targets, null, null) }
            }
        }

        return success
    }

    /**
     * A stored null returns "" without caching, so the next call reads preferences again.
     */
    private suspend fun loadCurrentDeviceId(): String {
        if (cachedDeviceId.isNotEmpty()) {
            return cachedDeviceId
        }

        val deviceId = appPreferencesDataSource.getCurrentDeviceId().firstOrNull() ?: return ""

        cachedDeviceId = deviceId
        return deviceId
    }

    /**
     * Returns a snapshot of the requested tab's state, not a flow.
     */
    fun getTabState(tabType: ListOwnerType): DeviceTabUiData {
        return if (tabType == ListOwnerType.MY) {
            myTabState.value
        } else {
            otherTabState.value
        }
    }

    /**
     * 전달된 컨텍스트를 사용하여 ContentResolver를 통해 FMM 콘텐츠 공급자에서 장치 ID를 조회합니다.
     */
    private fun getDeviceIdFromProvider(macAddress: String): String {
        // Queries the content provider at this URI with the given value as the hashId selection
        // argument.
        val contentUri = Uri.parse("content://com.samsung.android.fmm/fmmsupport")

        val cursor = context.contentResolver.query(
            contentUri, null, "hashId=?", arrayOf(macAddress), null
        )

        // use closes the cursor even on early return. The query runs synchronously on the caller's
        // thread.
        cursor?.use {
            if (it.moveToFirst()) {
                // Only column 0 of the first row is read; no row or a null value gives "".
                return it.getString(0) ?: ""
            }
        }

        return ""
    }

    private suspend fun getDeviceModelName(deviceId: String): String? {
        // Reads the first emission of the device list; null when no device has this id.
        return deviceRepository.observeDevices().firstOrNull()?.find { it.deviceId == deviceId }?.modelName
    }

    /**
     * Looks up a name in three steps: group given names, then the people repository, then a fresh
     * read of the group users. It returns null when every step misses.
     */
    private suspend fun getDisplayName(userId: String): String? {
        val displayName = displayNames.value[userId]
        // A user present in the map with no given name yields "" here and stops the search.
        if (displayName != null) return displayName

        // 디스플레이 이름이 발견되지 않으면 피플 목록에서 검색
        peopleRepository.fetchUserModel(userId, false)?.displayName?.let {
            return it
        }

        return saGroupRepository.observeSAUsers().firstOrNull()?.find { it.userId == userId }?.givenName
    }

    /**
     * Sends a location request tagged "DEVICES" with the DEVICE_LIST map type, and maps success to
     * Unit while keeping any failure.
     */
    private suspend fun refreshDeviceData(device: BasicData): Result<Unit> {
        val result = requestLocation.requestLocationForDevice(
            device.deviceId,
            device.userId,
            "DEVICES",
            MapType.DEVICE_LIST,
        )
        // The device id is masked before logging.
        Logger2.logInfo(TAG, "refresh", "${DeviceIdMasker.mask(device.deviceId, false)} - Success: ${result.isSuccess}")
        return result.map { }
    }

    private suspend fun requestCurrentLocation(activity: AppCompatActivity, onLocation: CurrentLocationCallback) {
        // The location fetch runs on the injected dispatcher; the callback then runs back on the
        // caller's context.
        val location = withContext(dispatcher) {
            delegatingAdapter.fetchCurrentLocation(activity)
        }
        onLocation.onResult(location)
    }

    private suspend fun handleLaunchAction(action: LaunchActionState?) {
        val address = action?.address
        // A null action or an empty address does nothing.
        if (!address.isNullOrEmpty()) {
            // The provider lookup result is passed to refreshDevice as is, even when it is "".
            val deviceId = getDeviceIdFromProvider(address)
            Logger2.logInfo(TAG, "restoreWearable", deviceId.takeLast(8))
            updateMyDevicesUseCase.refreshDevice(deviceId)
        }
    }
    
    /**
     * Builds a copy of the selected tab's current state with the chosen (device id, component
     * type) pair in two of its arguments. A null device passes a null pair.
     */
    fun onDeviceSelected(device: DeviceSingleUiData?) {
        val tabType = selectedTabType.value
        val item = device?.let { Pair(it.basicData.deviceId, it.componentData.type) }
        setTabState(DeviceTabUiData.copy(getTabState(tabType), false, item, item, null, 9), tabType)
    }

    /**
     * Replaces the state outright; the update lambda ignores the previous value.
     */
    fun setTabState(state: DeviceTabUiData, tabType: ListOwnerType) {
        if (tabType== ListOwnerType.MY) {
            myTabState.update { state }
        } else {
            otherTabState.update { state }
        }
    }

    /** The devices of the Devices tab (DeviceListFragment): mine and those shared with me. */
    val deviceList: StateFlow<List<DeviceListUiData>>
        get() = allDevices

    /** The selected tab's focus and expanded rows (DeviceListFragment). */
    val tabData: StateFlow<DeviceTabUiData>
        get() = currentTab

    /** A launch action's device id by its address (the FMM provider's hashId), or "". */
    suspend fun lookupByAddress(action: LaunchActionState): String = getDeviceIdFromAddress(action.address)

    /** A launch action's device id by its account (SA) device id, or "" when no device has it. */
    suspend fun lookupByAccountId(action: LaunchActionState): String =
        deviceRepository.observeDevices().firstOrNull()?.firstOrNull { it.saDeviceId == action.accountDeviceId }?.deviceId ?: ""

    /** Sets [tab] as the state of the [ownerType] tab and selects that tab. */
    fun updateTab(tab: DeviceTabUiData, ownerType: ListOwnerType) {
        // The state is set before the tab switches, so currentTab's switch lands on a flow that
        // already holds the new state.
        setTabState(tab, ownerType)
        selectedTabTypeState.value = ownerType
    }

    /** Decrypts the device's locations (and its owner's other devices') with the PIN the user entered. */
    suspend fun decryptWithPin(device: BasicData, pin: String): Boolean = decryptForDevice(device, pin)

    /** Asks the device for a fresh location (the row's location button). */
    fun refresh(device: BasicData) {
        // Runs on viewModelScope's default dispatcher, and the returned Result is discarded.
        viewModelScope.launch { refreshDeviceData(device) }
    }

    /** The model name of a device, or null when it is not in the list. */
    suspend fun getDeviceName(deviceId: String): String? = getDeviceModelName(deviceId)

    private companion object {
        const val TAG = "DeviceListViewModel"
    }
}
