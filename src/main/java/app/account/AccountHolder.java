/*
 * Wraps one AccountManager2 reference in a final field, without a null check.
 */
package app.account;

import account.AccountManager2;

public final class AccountHolder {
    public final AccountManager2 accountManager;

    public AccountHolder(AccountManager2 accountManager2) {
        this.accountManager = accountManager2;
    }
}
