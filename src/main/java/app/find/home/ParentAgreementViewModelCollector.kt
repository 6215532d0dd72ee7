/*
 * Runs the view model's consent and LMS work. One path refreshes consent, then watches the
 * repository's consent stream for the current target and group and hands each new state to
 * WeltaTroStateCollector. The other path sends the LMS and records the outcome both in preferences
 * and in the main UI state. The stored LMS state is read later when consent states arrive, so what
 * sendLmsAndUpdate writes decides whether an approved consent shows the LMS error.
 */
package app.find.home

import androidx.lifecycle.viewModelScope
import app.find.repository.LocationLogger
import app.lms.LmsSender
import app.util.LmsState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ParentAgreementViewModelCollector(
    private val viewModel: ParentAgreementViewModel
) {

    suspend fun refreshAndObserveConsent() {
        viewModel.weltaTroRepository.refreshConsent()
        // The observer is launched rather than awaited, so this method returns after the refresh
        // while collection runs until viewModelScope is cancelled.
        viewModel.viewModelScope.launch {
            observeWeltaTroState()
        }
    }

    suspend fun observeWeltaTroState() {
        val repository = viewModel.weltaTroRepository
        repository.observeConsentState(viewModel.getConsentTarget(), viewModel.familyInfo.getGroupId())
            .distinctUntilChanged()
            .collectLatest { state ->
                WeltaTroStateCollector(viewModel).collectWeltaTroState(state)
            }
    }

    suspend fun refreshConsent() {
        viewModel.weltaTroRepository.refreshConsent()
    }

    suspend fun loadLmsState() {
        // UNKNOWN clears any earlier FAIL, and only FAIL can raise the LMS error for approved
        // consent.
        viewModel.appPreferencesDataSource.setLmsState(LmsState.UNKNOWN)
    }

    suspend fun sendLmsAndUpdate() {
        // The screen stays in loading while the send runs.
        viewModel.updateMainUiState(action = ParentAgreementIdle, screenType = ParentAgreementLoading)
        val pref = viewModel.appPreferencesDataSource
        val pref3 = viewModel.accountProvider.accountManager.getUserId()
        val pref2 = viewModel.accountManager
        val accountInfo = pref2.getAccountInfo()
        val ok = LmsSender.sendLms(pref2.context, accountInfo, pref2.accountState.value, pref3)

        LocationLogger.logValue("success ? ", "ParentAgreementViewModel", "sendLMS",
            ok)

        // SUCCESS moves the screen to the action state. FAIL stores the failure and posts an
        // LMS_FAILED error with an idle screen.
        if (ok) {
            pref.setLmsState(LmsState.SUCCESS)
            viewModel.updateMainUiState(screenType = ParentAgreementAction)
        } else {
            pref.setLmsState(LmsState.FAIL)
            viewModel.updateMainUiState(
                action = ParentAgreementError(ParentAgreementErrorType.LMS_FAILED),
                screenType = ParentAgreementIdle
            )
        }
    }
}
