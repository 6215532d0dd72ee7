package repository;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class WalletRepository {
    public app.find.network.NetworkDataSource networkDataSource;

    public WalletRepository(app.find.network.NetworkDataSource networkDataSource) {
        this.networkDataSource = networkDataSource;
    }
}
