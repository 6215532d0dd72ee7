/*
 * Reads the user id from the account manager, which must be an SAManager, suspending until
 * available when empty.
 */
package account2

import account.SAManager
import account.AccountManager2

class GetAccountId(val accountManager: AccountManager2){
    fun getAccountId(): String{
        return (accountManager as SAManager).buildAccountInfo().userId
    }

    suspend fun loadAccountId(): String{
        return getAccountId().ifEmpty {
            (accountManager as SAManager).waitForSAInfo().userId
        }
    }



}
