package app.find.home

import account.AccountManager2
import account.SAManager
import account.SignInState
import account2.GetAccountId
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cleanup.DeleteAllDataUseCase
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.ConsentState
import app.data.prefs.LmsState
import app.data.prefs.NotifyTime
import app.device.plugin.FmmCurrentDeviceServiceImpl
import app.find.repository.D2dRepositoryImpl
import app.find.repository.WeltaTroRepositoryImpl
import app.find.repository.SettingsRepository
import app.log.Logger2
import app.sharing2.AppComponents
import app.sharing3.D2dRepository
import app.sharing3.WeltaTroRepository
import app.sharing3.SessionToken
import com.samsung.android.app.find.core.model.type.DeviceType
import com.samsung.android.app.find.domain.usecase.settings.UseOfLocationUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.util.DeviceIdMasker
import app.account2.DeviceIdState
import kotlinx.coroutines.coroutineScope

class WelcomeViewModel(
    private val accountManager: AccountManager2,
    val resetDataUseCase: DeleteAllDataUseCase,
    private val fmmCurrentDeviceService: FmmCurrentDeviceServiceImpl,
    private val d2dRepository: D2dRepository,
    private val settingsRepository: SessionToken,
    private val getUseOfLocationUrlsUseCase: UseOfLocationUrlUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val weltaTroRepository: WeltaTroRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val getAccountId: GetAccountId,
) : ViewModel() {
    /**
     * The state starts with isRequesting true and every other field unresolved, so the screen
     * shows loading until the init jobs report.
     */
    private val _uiState = MutableStateFlow(
        WelcomeUiState(
            null,
            OptInStatus.NOT_DEFINED,
            null,
            true,
        )
    )
    val uiState: StateFlow<WelcomeUiState> = _uiState.asStateFlow()

    /**
     * The two launches run on the IO dispatcher and may finish in either order, so each one
     * rechecks the requesting state after writing its own field.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            val isSignedIn = (accountManager as SAManager).state == SignInState.SIGNED_IN
            _uiState.update { it.copy(isSignedIn = isSignedIn) }
            checkRequestState()
        }
        viewModelScope.launch(Dispatchers.IO) {
            val useOfLocation = isFeatureEnabled()
            _uiState.update { it.copy(useOfLocation = useOfLocation) }
            checkRequestState()
        }
    }

    internal suspend fun checkAccountChanged(): Boolean {
        val savedId = appPreferencesDataSource.getSaUserId().first()
        val saManager = getAccountId.loadAccountId()

        Logger2.logInfo(
            TAG,
            "checkAccountChanged",
            "savedId : ${DeviceIdMasker.mask(savedId)}, saManager : ${DeviceIdMasker.mask(saManager)}",
        )

        // True unless a non-empty saved user id exists and equals the loaded account id; a missing
        // or empty saved id always counts as changed.
        return !(!savedId.isNullOrEmpty() && savedId.isNotEmpty() && saManager == savedId)
    }

    internal suspend fun checkNotifyPrompted(): Boolean {
        // A missing notify-check value counts as not prompted, and a missing notify time defaults
        // to Always, so the prompt is needed when neither preference has been stored.
        val isNotifyPrompted: Boolean = appPreferencesDataSource.getNotifyCheck().first() == true
        val notifyTime: NotifyTime = appPreferencesDataSource.getNotifyTime().first() ?: NotifyTime.Always
        return (!isNotifyPrompted && notifyTime == NotifyTime.Always)
    }

    internal suspend fun needConsent(): Boolean {
        // When the account info is not enabled, no consent is needed and the parental agreement is
        // never checked.
        return if (!(accountManager as SAManager).buildAccountInfo().isUnder14) {
            false
        } else {
            !checkParentalAgreement()
        }
    }

    internal fun checkRequestState() {
        Logger2.logInfo(
            TAG,
            "updateRequestingState",
            "${_uiState.value.useOfLocation}, ${_uiState.value.isSignedIn == null}, ${_uiState.value.optInErrorState == OptInStatus.NOT_DEFINED} ")
        // The lambda copies uiState.value rather than its own state parameter, so the new value is
        // built from the flow's current value at the time of the update.
        _uiState.update { state ->
            // Keep loading until the location state is known and, when enabled, sign-in and opt-in are resolved
            uiState.value.copy(
                isRequesting = state.useOfLocation == null ||
                    (state.useOfLocation == true &&
                        (state.isSignedIn == null || state.optInErrorState == OptInStatus.NOT_DEFINED))
            )
        }
    }

    override fun onCleared() {
        Logger2.logDebug(TAG, "onCleared", ">> HIT <<")
    }

    internal suspend fun isCurrentAccount(accountId: String): Boolean {
        // When signed in but the built account info has an empty accountId, the check waits for
        // the account info before comparing instead of comparing against the empty value.
        return if ((accountManager as SAManager).state == SignInState.SIGNED_IN && (accountManager as SAManager).buildAccountInfo().countryCode.isEmpty()
        ) {
            (accountManager as SAManager).waitForSAInfo().countryCode == accountId
        } else {
            (accountManager as SAManager).buildAccountInfo().countryCode == accountId
        }
    }

    private suspend fun waitForAccount(): AccountWaitResult {
        // Gives up after 5000 ms and reports Timeout; Completed is returned as soon as the state
        // flow emits SIGNING_IN.
        return withTimeoutOrNull(5000L) {
            (accountManager as SAManager).getStateFlow()
                .filter { it == SignInState.SIGNING_IN }
                .map { AccountWaitResult.Completed }
                .first()
        } ?: AccountWaitResult.Timeout
    }

    private suspend fun isNorthAmerica(): Boolean {
        // Matches only when the accountId equals "USA" or "CAN"; the second lookup runs only if
        // the first fails.
        val usa = isCurrentAccount("USA")
        return if (usa) {
            true
        } else {
            isCurrentAccount("CAN")
        }
    }

    internal suspend fun isDoneOnboarding(): Boolean {
        // A missing onboarding flag counts as not done.
        return appPreferencesDataSource.getDoneOnboarding().first() ?: false
    }

    private suspend fun checkParentalAgreement(): Boolean {
        val accountId = (accountManager as SAManager).buildAccountInfo().countryCode
        // An accountId of "KOR" selects the Korea consent component; every other value, including
        // an empty one, selects the global component.
        val consentComponent = if (accountId == "KOR") {
            AppComponents.AllowUseOfLocationInformationKorea
        } else {
            AppComponents.AllowUseOfLocationInformationGlobal
        }
        val isWeltaTroApproved = (weltaTroRepository as WeltaTroRepositoryImpl).getWeltaTroState2(consentComponent, null).first() == ConsentState.APPROVED
        val isParentAgreementSaved = savedStateHandle.get<Boolean>(KEY_PARENT_AGREEMENT) ?: false
        val lmsState = appPreferencesDataSource.getLmsState().first() ?: LmsState.UNKNOWN

        Logger2.logInfo(
            TAG,
            "isParentAgreementApproved",
            "isWeltaTroApproved : $isWeltaTroApproved" + ", isParentAgreementSaved : $isParentAgreementSaved" + ", lmsState: $lmsState"
        )

        // The remote consent only counts for a KOR account whose LMS state is SUCCESS; otherwise
        // the result falls back to the agreement saved in the SavedStateHandle, which is false
        // when absent.
        return if (isWeltaTroApproved && isCurrentAccount("KOR") && lmsState == LmsState.SUCCESS) {
            true
        } else isParentAgreementSaved
    }

    private suspend fun isFeatureEnabled(): Boolean {
        return (settingsRepository as SettingsRepository).putOptIn(
            "LOCATION",
            "",
            true
        )
    }

    internal fun setCanRequest(isRequesting: Boolean) {
        _uiState.update { uiState.value.copy(isRequesting = isRequesting) }
    }

    internal suspend fun registerD2d(context: Context): Result<Any?> {
        val fmmSupportInfo = fmmCurrentDeviceService.getFmmSupportInfo(context)
        // The tablet system feature decides the device type; any device without it is registered
        // as a phone.
        val deviceType = (if (context.packageManager.hasSystemFeature("com.samsung.feature.device_category_tablet")) {
            DeviceType.TAB
        } else {
            DeviceType.PHONE
        }).type
        return (d2dRepository as D2dRepositoryImpl).setFindingOption(fmmSupportInfo, deviceType, 1, true, null)
    }

    /** The state as WelcomeViewModelCoroutine writes it (its sign-in update). */
    internal val uiStateFlow: MutableStateFlow<WelcomeUiState> get() = _uiState

    /** The account manager, as the welcome screen reads it (sign-in state, token, error code). */
    val accountRepository: AccountManager2 get() = accountManager

    /** Whether the welcome screen's view is there; the fragment clears it when its view goes. */
    private var screenActive = true
    val isScreenActive: Boolean get() = screenActive

    fun setScreenActive(active: Boolean) {
        screenActive = active
    }

    /** Whether "allow to be found" is already on for this device; null when the FMM service does not answer. */
    suspend fun isAllowToBeFoundEnabled(): Boolean? = fmmCurrentDeviceService.getCurrentDeviceAllowToBeFound()

    /**
     * Whether the welcome step may go on: null while no account is signed in, false while the
     * account still needs its consent (an under-14 account without the location-information or
     * parent's agreement, [needConsent]).
     */
    suspend fun isReadyToProceed(): Boolean? =
        if (!accountManager.isSignedIn) null else !needConsent()

    /** The turn-on and skip options are offered when the use-of-location feature is on. */
    fun shouldShowOptionButtons(): Boolean = uiState.value.useOfLocation == true

    /** The account's sign-in data as the account service gives it, asked again when the token expired. */
    suspend fun fetchOnBoardingInfo(): DeviceIdState = (accountManager as SAManager).waitForSAInfo().accessToken

    /** Asks the account service for the account info again (token, country, age). */
    suspend fun refreshAccountData() {
        (accountManager as SAManager).launchSAInfoRequest().join()
    }

    /** Stores the signed-in account's id once the account service has given it (the cached id may still be empty). */
    val setAccountIdUseCase: suspend () -> Unit = {
        appPreferencesDataSource.setSaUserId(getAccountId.loadAccountId())
    }

    /** Where the welcome step leads for the account now (WelcomeViewModelCoroutine's getOnBoardingState). */
    suspend fun getOnBoardingState(): OnBoardingState = coroutineScope {
        WelcomeViewModelCoroutine(1, this@WelcomeViewModel).run(this) as OnBoardingState
    }

    companion object {
        private const val KEY_PARENT_AGREEMENT = "parent_agreement"
        private const val TAG = "WelcomeViewModel"
    }
}

/** WelcomeUiState is a Java class: its copy, field by field. */
internal fun WelcomeUiState.copy(
    useOfLocation: Boolean? = this.useOfLocation,
    optInErrorState: OptInStatus = this.optInErrorState,
    isSignedIn: Boolean? = this.isSignedIn,
    isRequesting: Boolean = this.isRequesting,
) = WelcomeUiState(useOfLocation, optInErrorState, isSignedIn, isRequesting)

/** How waiting for the account's sign-in ended. */
private enum class AccountWaitResult { Completed, Timeout }
