package repository;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class LostModeRepositoryImpl {
    public app.find.network.NetworkDataSource networkDataSource;
    public androidx.datastore.core.DataStore appPreferencesStore;
    public account.AccountManager2 accountManager;
    public app.sharing3.DeviceDetailRepository detailRepository;

    public LostModeRepositoryImpl(app.find.network.NetworkDataSource networkDataSource, androidx.datastore.core.DataStore appPreferencesStore, account.AccountManager2 accountManager, app.sharing3.DeviceDetailRepository detailRepository) {
        this.networkDataSource = networkDataSource;
        this.appPreferencesStore = appPreferencesStore;
        this.accountManager = accountManager;
        this.detailRepository = detailRepository;
    }
}
