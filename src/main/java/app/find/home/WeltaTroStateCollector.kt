/*
 * Turns consent states into main UI state and sends the consent request. collectWeltaTroState
 * joins each consent state with the stored LMS state to choose between the normal action and an
 * LMS error. requestWeltaTro chooses between requestConsent and a fresh repository request based
 * on the current weltaTroState. It updates the UI state along the way and hands a Result back for
 * the caller's toast.
 */
package app.find.home

import android.os.Bundle
import app.consent.ConsentAlreadyRequestedException
import app.log.Logger2
import app.util.ConsentState
import app.util.LmsState
import kotlinx.coroutines.flow.first

class WeltaTroStateCollector (
    private val viewModel: ParentAgreementViewModel
) {

    suspend fun collectWeltaTroState(consentState: ConsentState) {
        // first() reads one current stored value and stops collecting.
        val lmsState = viewModel.appPreferencesDataSource.getLmsState().first()

        Logger2.logInfo(
            "ParentAgreementViewModel",
            "getWeltaTroState",
            "$consentState, lms state - $lmsState"
        )

        // All three conditions must hold for the error. For example, APPROVED with "KOR" and FAIL
        // gives LMS_FAILED. APPROVED with UNKNOWN, or any non-"KOR" account, gives
        // ParentAgreementAction.
        val action =
            if (consentState == ConsentState.APPROVED && viewModel.accountManager.getAccountInfo().countryCode == "KOR" && lmsState == LmsState.FAIL) {
                ParentAgreementError(ParentAgreementErrorType.LMS_FAILED)
            } else {
                ParentAgreementAction
            }
        viewModel.updateMainUiState(action = action, weltaTroState = consentState)
    }

    suspend fun requestWeltaTro(): Result<Unit> {
        // REQUESTED means a request is already pending, so requestConsent is used. Every other
        // state sends a fresh request through the repository.
        return when (viewModel.consentState.value.weltaTroState) {
            ConsentState.REQUESTED -> {
                viewModel.requestConsent()
            }

            else -> {
                val bundle = Bundle()
                val repository = viewModel.weltaTroRepository
                val result = repository.requestWeltaTro(viewModel.getConsentTarget(), viewModel.familyInfo.getGroupId(), bundle)
                // Success stores REQUESTED, so a later call takes the requestConsent branch above.
                if (result.isSuccess) {
                    viewModel.updateMainUiState(action = ParentAgreementAction, weltaTroState = ConsentState.REQUESTED)
                }
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    // An already-requested response is treated like the pending case rather than
                    // as a failure, and the requestConsent result is returned to the caller.
                    if (exception is ConsentAlreadyRequestedException) {
                        return viewModel.requestConsent()
                    } else {
                        // Any other failure posts REQUEST_FAILED, and the failed result is still
                        // returned below, so the caller shows the failure message.
                        viewModel.updateMainUiState(action = ParentAgreementError(ParentAgreementErrorType.REQUEST_FAILED))
                    }
                }
                result
            }
        }
    }

}
