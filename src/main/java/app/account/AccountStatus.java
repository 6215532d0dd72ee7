package app.account;

import account.AccountManager2;

import accountservice.AccountServiceManager;

public final class AccountStatus {
    public final AccountManager2 accountManager;

    public AccountStatus(AccountManager2 accountManager) {
        this.accountManager = accountManager;
    }

    /**
     * Casts to AccountServiceManager, so any other AccountManager2 implementation throws
     * ClassCastException here.
     */
    public final boolean isEnabled() {
        return ((AccountServiceManager) accountManager).buildAccountInfo().enabled;
    }
}
