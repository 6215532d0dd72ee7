/*
 * Holds one AccountManager2 in a final field and rejects null at construction through Kotlin's
 * parameter null check.
 */
package app.account;

import account.AccountManager2;

import kotlin.jvm.internal.Intrinsics;

public final class AccountProvider {
    public final AccountManager2 accountManager;

    public AccountProvider(AccountManager2 accountManager) {
        Intrinsics.checkNotNullParameter(accountManager, "accountManager");
        this.accountManager = accountManager;
    }
}
