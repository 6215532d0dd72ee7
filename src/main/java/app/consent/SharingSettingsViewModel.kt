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
import com.samsung.android.app.find.core.model.share.PeopleShareModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
) : ViewModel() {

    /** The account manager, asked by ShareActivity whether the account is signed in. */
    val accountManagerSource: AccountManager2
        get() = accountManager

    /** Whether the app's onboarding was finished (the stored done-onboarding flag). */
    suspend fun isFindOnboarded(): Boolean = OnboardingCheckCoroutine(0, this).execute() as Boolean

    /** Whether the user allowed this device's location to be used (the stored location-allow flag). */
    suspend fun isFmmOnboarded(): Boolean = OnboardingCheckCoroutine(1, this).execute() as Boolean

    /** This account's social id. */
    suspend fun getMySocialId(): String = OnboardingCheckCoroutine(2, this).execute() as String

    /** Whether this account has sent the contact a share request that is not answered yet. */
    suspend fun hasMyShareRequest(socialId: String): Boolean =
        findShare(getAccountId.loadAccountId(), socialId, fromMe = true)?.accepted == 0

    /** Whether this account already shares its location with the contact. */
    suspend fun isSharing(socialId: String): Boolean =
        findShare(getAccountId.loadAccountId(), socialId, fromMe = true)?.accepted == 1

    /** Whether the contact has sent this account a share request that is not answered yet. */
    suspend fun hasTheirShareRequest(socialId: String): Boolean =
        findShare(getAccountId.loadAccountId(), socialId, fromMe = false)?.accepted == 0

    /**
     * The stored share between this account and the contact, in the direction asked: a share sent to a
     * social id keeps that id, one received or sent by user id keeps the user id the social id maps to.
     */
    private suspend fun findShare(myId: String, socialId: String, fromMe: Boolean): PeopleShareModel? = withContext(Dispatchers.IO) {
        val userId = userIdMapRepository.getUserId(socialId, false)
        listOf(socialId, userId).filter { it.isNotEmpty() }.firstNotNullOfOrNull { other ->
            if (fromMe) shareRepository.getUserShareData(myId, other) else shareRepository.getUserShareData(other, myId)
        }
    }
}
