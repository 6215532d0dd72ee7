package accountinfo;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class AccountInfoProvider {
    public account.AccountManager2 manager;

    public AccountInfoProvider(account.AccountManager2 manager) {
        this.manager = manager;
    }
}
