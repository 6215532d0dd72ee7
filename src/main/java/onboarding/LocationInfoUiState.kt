package onboarding

/**
 * The location-information step's state (OnboardingViewModel.locationInfoUiState): while it checks
 * the app's location permission, the step shows its progress and its button waits.
 */
data class LocationInfoUiState(
    val isLoading: Boolean = false,
)
