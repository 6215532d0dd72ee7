package network;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class AccountUseCase {
    public account.AccountManager2 manager;
    public int kind;

    public AccountUseCase(account.AccountManager2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }
}
