/*
 * Holds one of two sets of dependencies, chosen by which constructor runs, together with an int
 * kind and a boolean flag that both constructors set; the fields of the other set keep their
 * default null.
 */
package app.find.sharing;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class CoroutineDispatchers {
    public kotlinx.coroutines.CoroutineDispatcher dispatcher;
    public app.data.prefs.AppPreferencesDataSource preferences;
    public app.pki2.PkiManager manager;
    public int kind;
    public boolean flag;
    public app.geofence3.GeofencingServiceImpl service;
    public app.sharing3.GeofenceClient repository;
    public account2.GetAccountId accountId;

    /**
     * Fills the dispatcher, preferences and manager group; service, repository and accountId stay
     * null.
     */
    public CoroutineDispatchers(kotlinx.coroutines.CoroutineDispatcher dispatcher, app.data.prefs.AppPreferencesDataSource preferences, app.pki2.PkiManager manager, int kind, boolean flag) {
        this.dispatcher = dispatcher;
        this.preferences = preferences;
        this.manager = manager;
        this.kind = kind;
        this.flag = flag;
    }

    /**
     * Fills the service, repository and accountId group; dispatcher, preferences and manager stay
     * null.
     */
    public CoroutineDispatchers(app.geofence3.GeofencingServiceImpl service, app.sharing3.GeofenceClient repository, account2.GetAccountId accountId, int kind, boolean flag) {
        this.service = service;
        this.repository = repository;
        this.accountId = accountId;
        this.kind = kind;
        this.flag = flag;
    }
}
