package account

import app.account2.AccountInfo
import app.account2.AuthCode

/**
 * The app's account manager (SAManager implements it): sign-in state, the account's token info and
 * the account service's auth code and required-consent checks. The callers' other spellings of this
 * interface (accountmanager.AccountManager2, auth.AccountManager2, ...) stand for this one.
 */
interface AccountManager2 {
    val isSignedIn: Boolean

    val state: SignInState

    /** Refreshes the token when it has expired, then returns the account info. */
    suspend fun waitForSAInfo(): AccountInfo

    suspend fun requestAuthCode(onCancel: () -> Unit): AuthCode

    suspend fun requestRequiredConsent(onCancel: () -> Unit): RequiredConsentState

    fun getProfileName(): String

    /** The account info as last received, without asking the account service. */
    fun buildAccountInfo(): AccountInfo

    /** Whether account-bound work (the sync workers) can run: the account is signed in. */
    fun ready(): Boolean = isSignedIn

    /** Whether the signed-in account is a child account, as the account info last received says. */
    fun isKidAccount(): Boolean = buildAccountInfo().isChildAccount

    /**
     * The places saved in the account (home and others), as place search offers them. The account
     * service keeps none unless an implementation reads them from it.
     */
    val accountPlacesDetail: List<app.account2.AccountPlace>
        get() = emptyList()
}
