package app.account;

import account.AccountManager2;

public final class AccountStatus {
    public final AccountManager2 accountManager;

    public AccountStatus(AccountManager2 accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * True when the signed-in account is a child account, as the account info last received says.
     */
    public final boolean isEnabled() {
        return accountManager.buildAccountInfo().isChildAccount;
    }
}
