package app.find.prefs;

/**
 * Two objects merged under one name. With no arguments it is the Find SDK module holder that
 * FindApplication fills and the SDK providers (ApplicationContextProvider, NearbyDeviceProviderFactory,
 * DefaultModuleFactory) read: the Application or scan request in source, the server settings or
 * dispatchers in settings, the AppInfo or device cache in cache. With the geofencing service, the
 * geofencing repository and the account id it is the geofence helper AppComponent builds.
 */
public final class NearbyRepository {
    public Object source;
    public Object settings;
    public Object cache;
    public app.geofence3.GeofencingServiceImpl service;
    public app.sharing3.GeofenceClient repository;
    public account2.GetAccountId accountId;

    public NearbyRepository() {
    }

    public NearbyRepository(app.geofence3.GeofencingServiceImpl service, app.sharing3.GeofenceClient repository, account2.GetAccountId accountId) {
        this.service = service;
        this.repository = repository;
        this.accountId = accountId;
    }
}
