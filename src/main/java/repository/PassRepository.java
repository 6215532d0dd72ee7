package repository;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class PassRepository {
    public app.find.network.NetworkDataSource networkDataSource;
    public app.data.local.DatabaseDataSource localDataSource;

    public PassRepository(app.find.network.NetworkDataSource networkDataSource, app.data.local.DatabaseDataSource localDataSource) {
        this.networkDataSource = networkDataSource;
        this.localDataSource = localDataSource;
    }
}
