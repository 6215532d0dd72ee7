package accountstatus;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class AccountStatusProvider {
    public account.AccountManager2 manager;

    public AccountStatusProvider(account.AccountManager2 manager) {
        this.manager = manager;
    }
}
