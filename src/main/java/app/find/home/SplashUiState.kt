package app.find.home

/** State of the start splash that MainActivity waits on. */
sealed interface SplashUiState {
    /** The onboarding checks are still running. */
    data object Loading : SplashUiState

    /** The checks are done: MainActivity may act on the onboarding state. */
    data object SplashFinished : SplashUiState
}
