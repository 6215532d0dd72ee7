/*
 * Decides at construction what follows the splash screen and publishes it for the activity to act
 * on. loadOnboardingState reads the stored user id, onboarding flag and notice settings and keeps
 * the decision in plain fields. updateOnboardingState then turns those fields into uiState,
 * holding back onboarding on a satellite network. The activity calls handleOnboardingState, which
 * launches the onboarding activity at most once and finishes itself; refreshNetworkState repeats
 * the publish step after a network change.
 */
package app.find.home

import account.AccountManager2
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.StatusPoller
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.NotifyTime
import app.log.Logger2
import app.nearby.ui.WindowCompatHelper
import app.sharing3.SessionToken
import devicestate.OnboardingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SplashViewModel(
    private val application: Application,
    private val accountManager: AccountManager2,
    private val settingsRepository: SessionToken,
    private val getAccountAccessTokenUseCase: StatusPoller,
    private val appPreferencesDataSource: AppPreferencesDataSource2,
) : ViewModel() {

    /**
     * These turn false once the account check and the notice check have run, in that order.
     */
    var accountCheckPending = true
    var noticeCheckPending = true
    var onboardingMode: OnboardingMode = OnboardingMode.NONE
    var isSatelliteNetwork: Boolean = false
    var noticeDone: Boolean = false
    var onboardingUiState: OnboardingUiState = IDLE
    private val uiState = MutableStateFlow<OnboardingUiState>(IDLE)
    val uiStateFlow = uiState.asStateFlow()
    private val splashState = MutableStateFlow<SplashUiState>(SplashUiState.Loading)
    val splashUiState = splashState.asStateFlow()
    /**
     * Seeded from the account manager at construction, then read again after the decision and on
     * each network refresh.
     */
    private val signedIn = MutableStateFlow(accountManager.isSignedIn)
    val isSignedIn = signedIn.asStateFlow()

    init {
        viewModelScope.launch { loadOnboardingState() }
    }

    /**
     * Decides what follows the splash: the onboarding wizard on a first run or after the account
     * changed, the notify-time notice when it is still due, otherwise nothing. Then ends the splash.
     */
    private suspend fun loadOnboardingState() {
        val accountChanged = checkAccountChanged()
        accountCheckPending = false
        // A changed account forces onboarding again even if it was finished before.
        val onboardingDone = checkOnboardingDone() && !accountChanged
        // The notice settings are read only when onboarding counts as done, since && stops early
        // otherwise.
        val showNotice = onboardingDone && checkShowNotice()
        noticeCheckPending = false
        noticeDone = !showNotice
        onboardingUiState = if (onboardingDone) NO_ACTION else START_ONBOARDING
        onboardingMode = when {
            !onboardingDone -> OnboardingMode.ONBOARDING
            showNotice -> OnboardingMode.NOTIFY
            else -> OnboardingMode.MAIN
        }
        signedIn.value = accountManager.isSignedIn
        updateOnboardingState()
        splashState.value = SplashUiState.SplashFinished
    }

    /** Starts onboarding (the wizard, or only its notify-time step) when the decision asks for it; once. */
    fun handleOnboardingState(activity: Activity) {
        // A missing extra is forwarded as an empty string.
        val actionType = activity.intent.getStringExtra("action_type") ?: ""
        when (val state = uiState.value) {
            START_ONBOARDING -> {
                // The state is set to NO_ACTION before starting, so a repeated call does not
                // launch onboarding twice.
                uiState.update { NO_ACTION }
                startOnboardingActivity(activity, actionType, false)
            }
            is OnboardingModeSelected -> if (state.mode == OnboardingMode.NOTIFY) {
                uiState.update { NO_ACTION }
                startOnboardingActivity(activity, actionType, true)
            }
            else -> Unit
        }
    }

    /** The network came back: checks for a satellite network again and republishes the decision. */
    fun refreshNetworkState() {
        signedIn.value = accountManager.isSignedIn
        updateOnboardingState()
    }

    override fun onCleared() {
        Logger2.logDebug(TAG, "onCleared", ">> HIT <<")
    }

    suspend fun checkAccountChanged(): Boolean {
        val nPrevUserId = appPreferencesDataSource.getSaUserId().first()
        // True only when both ids are non-empty and differ. For example, a stored null gives
        // false, stored "a" with current "b" gives true, and equal ids give false.
        val isSaUserChanged = (nPrevUserId.isNullOrEmpty()
                || accountManager.buildAccountInfo().userId.isEmpty())
                .not() && (accountManager.buildAccountInfo().userId != nPrevUserId)
        return isSaUserChanged.also {
            Logger2.logInfo(TAG, "checkAccountChanged", "$it")
        }
    }

    suspend fun checkOnboardingDone(): Boolean =
        appPreferencesDataSource.getDoneOnboarding().first() ?: false

    suspend fun checkShowNotice(): Boolean {
        val isNotifyDone = appPreferencesDataSource.getNotifyCheck().first() == true
        val mNoticeTime = appPreferencesDataSource.getNotifyTime().first() ?: NotifyTime.Always
        // Due only while the notify check is not stored as true and the notify time is Always,
        // with a missing time read as Always.
        return (isNotifyDone == false && mNoticeTime == NotifyTime.Always)
    }

    fun startOnboardingActivity(activity: Activity, actionType: String, startNotifyFragment: Boolean) {
        Logger2.logInfo(TAG, "startOnBoardingActivity", ">> HIT <<")
        val activityIntent = Intent("com.samsung.android.app.find.ONBOARDING").apply {
            // Limits the implicit intent to this app's own package.
            setPackage(activity.packageName)
            putExtra("action_type", actionType)
            putExtra("start_notify_fragment", startNotifyFragment)
        }
        activity.startActivity(activityIntent)
        activity.finish()
    }

    fun updateOnboardingState() {
        // The satellite check needs Android S or later and an extension version of at least 16;
        // otherwise the network counts as not satellite.
        isSatelliteNetwork = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            WindowCompatHelper.getAndroid14ExtVersion() >= 16) {
            val connectivityManager =
                application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nw = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            Logger2.logDebug(TAG, "isSatelliteNetwork", "$nw")
            // Satellite means the active network has the satellite transport and lacks capability
            // 37; no active network gives false.
            nw != null && !nw.hasCapability(37)
                    && nw.hasTransport(NetworkCapabilities.TRANSPORT_SATELLITE)
        } else false

        Logger2.logInfo(TAG, "updateOnboardingState", "updateOnboardingState : $onboardingUiState, $onboardingMode, $isSatelliteNetwork")
        when {
            (onboardingUiState == IDLE || onboardingMode == OnboardingMode.NONE) -> { return }
            (isSatelliteNetwork && onboardingUiState == START_ONBOARDING) -> {
                // On a satellite network a pending onboarding start becomes NO_ACTION, so
                // handleOnboardingState does nothing.
                uiState.update { NO_ACTION }
            }
            else -> when (onboardingMode) {
                OnboardingMode.ONBOARDING -> {
                    // loadOnboardingState pairs ONBOARDING mode with START_ONBOARDING, which is
                    // published as is; NOTIFY and MAIN are wrapped below.
                    uiState.update { onboardingUiState }
                }
                else -> {
                    uiState.update { OnboardingModeSelected(onboardingMode) }
                }
            }
        }
    }

    companion object {
        private const val TAG = "SplashViewModel"
    }
}
