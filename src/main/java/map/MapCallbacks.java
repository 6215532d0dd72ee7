/*
 * Bundles seven dependencies into one object so they can be handed around together. The
 * constructor copies each argument into the field of the same role and does nothing else, and the
 * class adds no behaviour of its own.
 */
package map;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class MapCallbacks {
    /**
     * These fields are public and not final, so any code holding this object can read or replace a
     * dependency after construction, and nothing here guards against that.
     */
    public app.sharing3.GeofenceClient geofencingRepository;
    public app.find.sharing.CoroutineDispatchers coroutineDispatchers;
    public app.find.prefs.NearbyRepository nearbyRepository;
    public app.data2.GeofenceLocationHelper syncHolder;
    public kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher;
    public work.TaskScheduler taskScheduler;
    public app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource;

    /**
     * Arguments are stored with no null checks, so a null passed in stays null in its field until
     * something uses it.
     */
    public MapCallbacks(app.sharing3.GeofenceClient geofencingRepository, app.find.sharing.CoroutineDispatchers coroutineDispatchers, app.find.prefs.NearbyRepository nearbyRepository, app.data2.GeofenceLocationHelper syncHolder, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher, work.TaskScheduler taskScheduler, app.data.prefs.AppPreferencesDataSource2 appPreferencesDataSource) {
        this.geofencingRepository = geofencingRepository;
        this.coroutineDispatchers = coroutineDispatchers;
        this.nearbyRepository = nearbyRepository;
        this.syncHolder = syncHolder;
        this.coroutineDispatcher = coroutineDispatcher;
        this.taskScheduler = taskScheduler;
        this.appPreferencesDataSource = appPreferencesDataSource;
    }
}
