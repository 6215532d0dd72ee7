package app.item;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class ItemHistoryRepositoryImpl {
    public app.history2.LocalItemHistorySource localItemHistorySource;
    public app.history2.RemoteItemHistorySource remoteItemHistorySource;
    public app.history2.ItemHistoryProcessor itemHistoryProcessor;
    public app.history2.FindClientProvider findClientProvider;
    public itemsource.ItemLocationDecrypt itemLocationDecrypt;
    public app.data.prefs.AppPreferencesDataSource appPreferencesDataSource;
    public address.LocationDecryptHelper locationDecryptHelper;
    public account.AccountManager2 accountManager;

    public ItemHistoryRepositoryImpl(app.history2.LocalItemHistorySource localItemHistorySource, app.history2.RemoteItemHistorySource remoteItemHistorySource, app.history2.ItemHistoryProcessor itemHistoryProcessor, app.history2.FindClientProvider findClientProvider, itemsource.ItemLocationDecrypt itemLocationDecrypt, app.data.prefs.AppPreferencesDataSource appPreferencesDataSource, address.LocationDecryptHelper locationDecryptHelper, account.AccountManager2 accountManager) {
        this.localItemHistorySource = localItemHistorySource;
        this.remoteItemHistorySource = remoteItemHistorySource;
        this.itemHistoryProcessor = itemHistoryProcessor;
        this.findClientProvider = findClientProvider;
        this.itemLocationDecrypt = itemLocationDecrypt;
        this.appPreferencesDataSource = appPreferencesDataSource;
        this.locationDecryptHelper = locationDecryptHelper;
        this.accountManager = accountManager;
    }
}
