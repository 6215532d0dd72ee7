package onboarding

import account.AccountManager2 as AccountManager
import androidx.lifecycle.ViewModel
import app.data.prefs.AppPreferencesDataSource

/**
 * Holds the preferences source and account manager so onboarding extensions can read stored flags.
 */
class OnboardingViewModel(val appPreferencesDataSource: AppPreferencesDataSource, val accountManager: AccountManager) : ViewModel()
