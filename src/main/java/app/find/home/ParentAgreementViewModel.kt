/*
 * Runs the guardian-consent step for location use. On construction it removes any pending consent
 * for the account's location policy, asks again, and mirrors the result into one UI state flow.
 * The policy is the Korea variant for a "KOR" account country and the global one otherwise, and
 * every repository and preference call uses that choice. A separate boolean flow records when the
 * step is settled. Either the screen sets it, or triggerCacheValueChange does when the stored
 * consent reads approved or accepted.
 */
package app.find.home

import account.AccountManager2
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountProvider
import app.data.prefs.AppPreferencesDataSource2
import app.data.prefs.ConsentState
import app.log.Logger2
import app.jaldaza.JaldaZaManager
import app.sharing2.AppComponents
import app.sharing3.WeltaTroRepository
import tasks.TaskHelper
import android.Manifest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ParentAgreementViewModel(
    val accountManager: AccountManager2,
    val accountProvider: AccountProvider,
    val weltaTroRepository: WeltaTroRepository,
    val appPreferencesDataSource: AppPreferencesDataSource2,
    val jaldaZaManager: JaldaZaManager,
    private val taskHelper: TaskHelper,
) : ViewModel() {

    /**
     * Starts with no action or error and an unrecognized consent, until requestConsent or a cache
     * read replaces them.
     */
    private val uiState = MutableStateFlow(
        ParentAgreementUiState(ParentAgreementIdle, ConsentState.UNRECOGNIZED, ParentAgreementIdle)
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * Same flow as uiStateFlow: it carries the whole state, not only its consentState field.
     */
    val consentState get() = uiStateFlow

    init {
        // Each new instance sends a fresh consent request as soon as it is created.
        viewModelScope.launch {
            requestConsent()
        }
    }

    private val agreement = MutableStateFlow(false)

    /** True once the step is settled: the permissions were granted, or the guardian's consent came back approved. */
    val parentAgreement: StateFlow<Boolean> = agreement.asStateFlow()

    fun setParentAgreement(agreed: Boolean) {
        agreement.value = agreed
    }

    /** The location permissions the step asks for. */
    val requiredPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Re-reads the stored guardian consent of the location policy into the screen's state; an
     * approved consent settles the step.
     */
    suspend fun triggerCacheValueChange() {
        // A missing stored value returns here and leaves the screen state untouched.
        val state = appPreferencesDataSource.getWeltaTroState(getConsentTarget().appId).first() ?: return
        updateMainUiState(weltaTroState = state)
        if (state == ConsentState.APPROVED || state == ConsentState.ACCEPTED) {
            setParentAgreement(true)
        }
    }

    override fun onCleared() {
        Logger2.logInfo(TAG, "onCleared", ">> HIT <<")
    }

    fun getConsentTarget(): AppComponents = getLocationPolicy()

    private fun getLocationPolicy(): AppComponents {
        // Any other country code, an empty one included, selects the global policy.
        return if (accountManager.buildAccountInfo().countryCode == "KOR") {
            AppComponents.AllowUseOfLocationInformationKorea
        } else {
            AppComponents.AllowUseOfLocationInformationGlobal
        }
    }

    private suspend fun fetchWeltaTro(): Result<Unit> {
        val policy = getLocationPolicy()
        // The pending consent of this policy is removed for the guardian it was asked of.
        return runCatching { weltaTroRepository.removePendingConsent(policy, weltaTroRepository.findTargetId(policy, null)) }
    }

    suspend fun requestConsent(): Result<Unit> {
        // The previous consent is cleared first; a new request is only sent when that succeeds
        val cancelResult = fetchWeltaTro()
        cancelResult.onSuccess {
            // The request carries an empty Bundle.
            weltaTroRepository.requestWeltaTro(getLocationPolicy(), weltaTroRepository.findTargetId(getLocationPolicy(), null), Bundle())
                .onSuccess {
                    updateMainUiState(
                        action = ParentAgreementAction,
                        weltaTroState = ConsentState.REQUESTED
                    )
                }
                .onFailure {
                    updateMainUiState(action = ParentAgreementError(ParentAgreementErrorType.REQUEST_FAILED))
                }
        }
        cancelResult.onFailure {
            updateMainUiState(action = ParentAgreementError(ParentAgreementErrorType.CANCEL_FAILED))
        }
        // The returned Result reflects only the removal, so a failed request still returns
        // success; that failure shows only as REQUEST_FAILED in the state.
        return cancelResult
    }

    /**
     * Each argument goes into a differently named field: action into error, weltaTroState into
     * consentState, screenType into action. Each default reads the field it writes, so an omitted
     * argument leaves that field as it was. For example, the success path sets error to
     * ParentAgreementAction and consentState to REQUESTED, and keeps action.
     */
    fun updateMainUiState(
        action: ParentAgreementStep = uiStateFlow.value.error,
        weltaTroState: ConsentState = uiStateFlow.value.consentState,
        screenType: ParentAgreementStep = uiStateFlow.value.action,
    ) {
        Logger2.logDebug(TAG, "updateMainUiState", "action : $action, weltaTroState : $weltaTroState, screenType : $screenType")
        uiState.update {
            it.copy(
                error = action,
                consentState = weltaTroState,
                action = screenType
            )
        }
    }

    companion object {
        private const val TAG = "ParentAgreementViewModel"
    }
}
