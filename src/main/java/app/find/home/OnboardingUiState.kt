package app.find.home

import devicestate.OnboardingMode

/** The onboarding decision SplashViewModel publishes through uiStateFlow. */
sealed interface OnboardingUiState

/** Nothing decided yet. */
data object IDLE : OnboardingUiState

/** The onboarding wizard has to run. */
data object START_ONBOARDING : OnboardingUiState

/** Nothing to start (onboarding done, already started, or held back on a satellite network). */
data object NO_ACTION : OnboardingUiState

/** A mode other than the full wizard was chosen. */
data class OnboardingModeSelected(val mode: OnboardingMode) : OnboardingUiState
