package userinfo

import account.AccountManager2
import repository.UserIdMapRepository

/**
 * The two sources the sharing settings read a user's ids from: the signed-in account (its account info) and the
 * user-id map (account id to social id). SharingSettingsViewModel keeps it as userIdBundle; the DI builds it from
 * the component's account manager and user-id map repository.
 */
class UserIdInfoBundle(
    val accountManager: AccountManager2,
    val userIdMapRepository: UserIdMapRepository,
)
