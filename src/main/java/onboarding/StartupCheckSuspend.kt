package onboarding

import kotlinx.coroutines.flow.firstOrNull

// 0 reads the onboarding flag, any other value the location permission flag; a missing value counts as false
suspend fun OnboardingViewModel.startupCheckSuspend(input: Int): Boolean = (when (input) {
    // Only 0 selects the onboarding flag; negative and positive values alike fall through to
    // location.
    0 -> appPreferencesDataSource.getDoneOnboarding()
    else -> appPreferencesDataSource.getLocationAllow()
}).firstOrNull() ?: false
