package onboarding

import account.RequiredConsentState

/**
 * The terms-and-conditions step's state (OnboardingViewModel.uiState): whether it waits for the
 * account service, and the service's answer on the account's required consent. Only
 * [RequiredConsentState.REQUIRED] keeps the user from going on.
 */
data class TnCUiState(
    val isLoading: Boolean = true,
    val requiredConsent: RequiredConsentState = RequiredConsentState.UNKNOWN,
) {
    val isConsentRequired: Boolean get() = requiredConsent == RequiredConsentState.REQUIRED
}
