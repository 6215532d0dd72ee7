/*
 * Reads one value for SharingSettingsViewModel, picked by caseId. Cases 0 and 1 read the first
 * stored onboarding or location flag, and any other value looks up this account's social id.
 * Callers cast the untyped result.
 */
package app.consent

import account.SAManager
import app.data.prefs.AppPreferencesDataSource
import repository.UserIdMapRepository
import kotlinx.coroutines.flow.firstOrNull

class OnboardingCheckCoroutine(
    private val caseId: Int,
    private val viewModel: SharingSettingsViewModel
) {
    suspend fun execute(): Any? {
        return when (caseId) {
            // An empty flow gives false rather than null, so the view model's Boolean cast holds.
            0 -> (viewModel.appPreferencesDataSource as AppPreferencesDataSource).getDoneOnboarding().firstOrNull() ?: false
            1 -> (viewModel.appPreferencesDataSource as AppPreferencesDataSource).getLocationAllow().firstOrNull() ?: false
            else -> {
                val userIdBundle = viewModel.userIdBundle
                (userIdBundle.userIdMapRepository as UserIdMapRepository).getSocialId(
                    (userIdBundle.accountManager as SAManager).buildAccountInfo().userId,
                    false
                )
            }
        }
    }
}
