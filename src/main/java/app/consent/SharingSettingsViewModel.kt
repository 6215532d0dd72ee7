package app.consent

import account2.GetAccountId
import account.AccountManager2
import androidx.lifecycle.ViewModel
import app.account.AccountStatus
import app.data.prefs.AppPreferencesDataSource2
import app.family.FamilyMemberChecker
import app.find.people.PeopleSyncUseCase
import repository.UserIdMapRepository
import app.sharing3.NotifyTimeRepositoryHolder
import userinfo.UserIdInfoBundle

/**
 * Public members are read directly by ContactPermissionCoroutine and OnboardingCheckCoroutine, so
 * they must stay visible to this package.
 */
class SharingSettingsViewModel(
    val checkChildAccount: AccountStatus,
   private val shareRepository: NotifyTimeRepositoryHolder,
   private val getAccountId: GetAccountId,
   val getChildAndTargetUserIdIsFamily: FamilyMemberChecker,
   val getContactInfo: PeopleSyncUseCase,
   val userIdBundle: UserIdInfoBundle,
   val appPreferencesDataSource: AppPreferencesDataSource2,
   private val accountManager: AccountManager2,
    private val userIdMapRepository: UserIdMapRepository
) : ViewModel()
