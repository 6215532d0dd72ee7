package app.find.home

import app.data.prefs.ConsentState

/**
 * A step of the parent-agreement screen: nothing going on (Idle), waiting (Loading), finished
 * (Done), the neutral state after a request went out (ParentAgreementAction), or a failure.
 */
sealed class ParentAgreementStep

object ParentAgreementIdle : ParentAgreementStep()

object ParentAgreementLoading : ParentAgreementStep()

object ParentAgreementDone : ParentAgreementStep()

object ParentAgreementAction : ParentAgreementStep()

/** The screen reads the type's order: the first shows the agreement dialog, the others a toast. */
data class ParentAgreementError(val type: ParentAgreementErrorType) : ParentAgreementStep()

enum class ParentAgreementErrorType { LMS_FAILED, REQUEST_FAILED, CANCEL_FAILED }

/**
 * The parent-agreement screen's state: [error] is the outcome of the last step (an error, Loading
 * or Done), [consentState] the guardian consent as last known, [action] what the screen is doing.
 */
data class ParentAgreementUiState(
    val error: ParentAgreementStep,
    val consentState: ConsentState,
    val action: ParentAgreementStep,
) {
    val weltaTroState: ConsentState get() = consentState
}
