/*
 * Backs the settings screens. Collectors started in init copy the map type, account presence,
 * representative device, family-sharing flags, notify time and location-allow flag from
 * repositories and preferences into flows the screens observe. Setters and one-shot suspend
 * helpers read the same sources directly. Map type writes go through the repository, family
 * sharing and roles are read from the first emission of their flows, and buildWebSsoUrl combines
 * the server environment, the device id and selectedAccount into a web single sign-on URL.
 */
package app.find.settings

import account2.GetAccountId
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AccountManager2
import app.account2.AuthCode as AuthCodeResult
import app.data.prefs.AppPreferencesDataSource2
import app.device4.ValueHolder
import app.devices2.DeviceSyncFlow
import entity.DeviceEntity
import app.env.ServerEnvReader
import app.family.ObtaZoFetcher
import app.family.StatusCombiner
import app.family.UserRoleLoader
import app.family.getFamilyShares
import app.sharing3.DeviceRepository
import app.sharing3.SessionToken
import app.find.repository.SettingsRepository
import app.data.prefs.AccountProvider
import app.data.prefs.NotifyTime
import app.log.Logger2
import app.util.DeviceIdMasker
import app.device.ui.DeviceUiData
import kotlinx.coroutines.flow.collectLatest
import app.updatecheck.GalaxyStoreUpdateChecker
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.core.model.type.GalaxyStoreResultType
import com.samsung.android.app.find.core.model.type.RoleType
import com.samsung.android.app.find.domain.usecase.settings.DeviceIdUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val settingsRepository: SessionToken,
    private val getSpecificDeviceUseCase: DeviceSyncFlow,
    private val deviceRepository: DeviceRepository,
    private val getRepDeviceUseCase: ValueHolder,
    getRecentVersionUseCase: GalaxyStoreUpdateChecker,
    private val getUserRoleUseCase: UserRoleLoader,
    private val getAccountIdUseCase: GetAccountId,
    private val getFamilySharesUseCase: ObtaZoFetcher,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
    private val deviceStateSource: kotlinx.coroutines.CoroutineScope,
    private val getChildShareAccountUseCase: StatusCombiner,
    private val localeSource: AccountManager2,
    val accountManager: AccountManager2,
    private val serverEnv: ServerEnvReader,
    private val getCurrentDeviceIdUseCase: DeviceIdUseCase,
) : ViewModel() {

    private val _isChildLocationOn = MutableStateFlow(false)
    val isChildLocationOn = _isChildLocationOn.asStateFlow()
    private val _isGuardianSettingOn = MutableStateFlow(false)
    val isGuardianSettingOn = _isGuardianSettingOn.asStateFlow()
    private val _deviceInfo = MutableStateFlow<DeviceEntity?>(null)
    val deviceInfo = _deviceInfo.asStateFlow()
    private val _events = MutableSharedFlow<Any>(replay = 1)
    val events = _events.asSharedFlow()
    private val _isPermissionGranted = MutableStateFlow(false)
    val isPermissionGranted = _isPermissionGranted.asStateFlow()
    private val _errorEvents = MutableSharedFlow<Any>(replay = 1)
    val errorEvents = _errorEvents.asSharedFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _isDialogShown = MutableStateFlow(true)
    val isDialogShown = _isDialogShown.asStateFlow()
    private val _isPending = MutableStateFlow(false)
    val isPending = _isPending.asStateFlow()
    private var hasLoaded = false
    var selectedDeviceType: DeviceType = DeviceType.PHONE
        private set
    var selectedAccount: AuthCodeResult = AuthCodeResult()


    /**
     * WhileSubscribed() with no arguments stops the update check as soon as the last collector
     * leaves and reruns it for the next one; until it emits, readers see NOT_UPDATE.
     */
    val recentVersionState: StateFlow<GalaxyStoreResultType> = getRecentVersionUseCase.checkForUpdate().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = GalaxyStoreResultType.NOT_UPDATE
    )

    /** The selected map type, as the settings list shows it. */
    val mapTypeFlow = MutableSharedFlow<AccountProvider>(replay = 1)
    /** True once an account id is known; never set back to false here. */
    val hasAccount = MutableStateFlow(false)
    /** The representative device, or null when there is none or its lookup failed. */
    val repDeviceState = MutableStateFlow<DeviceUiData?>(null)
    /**
     * Replays the last notify time to new collectors; it is fed both by the init collector and by
     * loadNotificationSettings.
     */
    val notifyTime = MutableSharedFlow<NotifyTime>(replay = 1)
    /**
     * Mirrors the stored location-allow flag and stays false until the preference flow first
     * emits.
     */
    val locationAllow = MutableStateFlow(false)

    /**
     * Each launch below collects one source for the whole lifetime of the view model. The first
     * reads mappedSettingsFlow through a cast of the injected SessionToken to SettingsRepository,
     * so that instance must be one. Because mapTypeFlow replays 1 value, screens opened later
     * still get the latest map type.
     */
    init {
        // The settings list's source flows (the decompiled SettingsInitCoroutine cases).
        viewModelScope.launch(Dispatchers.IO) {
            (settingsRepository as SettingsRepository).mappedSettingsFlow.collectLatest { mapType ->
                mapTypeFlow.emit(mapType)
                Logger2.logInfo("SettingsListViewModel", "init", "mapType : $mapType")
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // An empty account id leaves hasAccount unchanged.
            if (getAccountIdUseCase.loadAccountId().isNotEmpty()) hasAccount.value = true
        }
        viewModelScope.launch(Dispatchers.IO) {
            // With no representative device, repDeviceId is null and the chain below yields null.
            val repDeviceId = getRepDeviceUseCase.request.loadRepDevice()?.deviceId
            Logger2.logDebug("SettingsListViewModel", "init", "repDeviceId - " + DeviceIdMasker.mask(repDeviceId, false))
            // A failed or missing lookup emits null rather than keeping the previous device.
            repDeviceState.value = repDeviceId?.let { getSpecificDeviceUseCase.runSync(it).firstOrNull()?.getOrNull() }?.let {
                // Copies the entity's fields into DeviceUiData in constructor order, passing null
                // as the last argument.
                DeviceUiData(it.deviceId, it.userId, it.deviceModel, it.locationModels, it.detailModel, it.manageDeviceModel,
                    it.pkiModel, it.presenceModel, it.shareModels, it.isCurrent, it.isFamilySharedFromChild, it.isFamilySharing, null)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // The account id is read again on every emission, so each new share list is matched
            // against the current account.
            getFamilySharesUseCase.getFamilyShares().collectLatest { familyShares ->
                val accountId = getAccountIdUseCase.getAccountId()
                // Only the first share whose childId equals the account id counts, and with none
                // both flags fall back to false. For example, a share with guardianSetting true
                // and childSetting false turns the guardian flag on and the child flag off.
                val share = familyShares.firstOrNull { it.childId == accountId }
                _isGuardianSettingOn.value = share?.guardianSetting ?: false
                _isChildLocationOn.value = share?.childSetting ?: false
            }
        }
        // Unlike the collectors above, this one and the next run on viewModelScope's default main
        // dispatcher.
        viewModelScope.launch {
            appPreferencesDataSource.getNotifyTime().collectLatest { notifyTime.emit(it) }
        }
        viewModelScope.launch {
            appPreferencesDataSource.getLocationAllow().collectLatest {
                Logger2.logInfo("SettingsListViewModel", "getLocationAllow", "locationAllow : $it")
                locationAllow.value = it
            }
        }
    }

    /** Reads the stored notify time again for the notification settings (NotificationsFragment). */
    suspend fun loadNotificationSettings() {
        // Takes one value; if the preference flow completes empty, notifyTime keeps its last
        // replayed value.
        appPreferencesDataSource.getNotifyTime().firstOrNull()?.let { notifyTime.emit(it) }
    }

    /** Stores the selected map type, on the IO dispatcher in this view model's scope. */
    fun setMapType(mapType: AccountProvider) {
        viewModelScope.launch(Dispatchers.IO) { settingsRepository.setSelectedMapType(mapType) }
    }

    // True only when the current account's family share has both the guardian and the child setting on
    suspend fun isFamilyLocationSharingOn(): Boolean {
        // Only the first emission counts, and a flow that completes without one gives false.
        val familyShares = getFamilySharesUseCase.getFamilyShares().firstOrNull() ?: return false
        val accountId = getAccountIdUseCase.getAccountId()
        val guardianSetting = familyShares.firstOrNull { it.childId == accountId }?.guardianSetting ?: false
        val childSetting = familyShares.firstOrNull { it.childId == accountId }?.childSetting ?: false
        // For example, guardianSetting true with childSetting false returns false, and so does an
        // account with no matching share.
        return guardianSetting && childSetting
    }

    suspend fun buildWebSsoUrl(): String {
        val env = serverEnv.readServerEnv()
        val hostPrefix: String
        val targetClientId: String
        // PRE and STG each get their own host prefix and target client id, and any other value
        // uses no prefix and the default id. For example, STG puts stg. in front of the redirect
        // host.
        if (env == "PRE") {
            hostPrefix = "pre."
            targetClientId = "YOUR_PRE_TARGET_CLIENT_ID"
        } else if (env == "STG") {
            hostPrefix = "stg."
            targetClientId = "YOUR_STG_TARGET_CLIENT_ID"
        } else {
            hostPrefix = ""
            targetClientId = "YOUR_TARGET_CLIENT_ID"
        }
        val redirectUri = "https://" + hostPrefix + "locator.example/auth"
        val deviceId = getCurrentDeviceIdUseCase.getDeviceId()
        val jSONObject = JSONObject()
        jSONObject.put("deviceId", deviceId)
        // The state parameter is a JSON object holding only deviceId, form-encoded as UTF-8 so
        // that its braces, quotes and colon fit inside the query.
        val encode = URLEncoder.encode(jSONObject.toString(), "UTF-8")
        // The code and the auth server URL come from selectedAccount as it stands at call time, so
        // it must be assigned before this method runs.
        return "https://accounts.example/accounts/v1/SA/makeWebSSOGate?clientId=YOUR_CLIENT_ID&redirect_uri=" +
            redirectUri + "&auth_server_url=" + selectedAccount.authServerUrl + "&code=" +
            selectedAccount.code + "&target_client_id=" + targetClientId + "&state=" +
            encode + "&scope=iot.client"
    }

    suspend fun fetchUserRole(): RoleType {
        val accountId = getAccountIdUseCase.getAccountId()
        // Only the first emission of the role lookup is used, and no emission gives MEMBER.
        val roles = getUserRoleUseCase.loadUserRole(accountId).firstOrNull()
        return if (roles != null) {
            // family_owner wins over family_minor_member, so roles containing both give OWNER, and
            // roles with neither give MEMBER.
            if (roles.contains("family_owner")) RoleType.OWNER else if (roles.contains(
                    "family_minor_member"
                )
            ) RoleType.CHILD else RoleType.MEMBER
        } else {
            RoleType.MEMBER
        }
    }
}
