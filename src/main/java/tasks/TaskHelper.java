package tasks;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class TaskHelper {
    public int kind;
    public app.sharing3.GeofenceClient geofencingRepository;
    public kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher;

    public TaskHelper(int kind, app.sharing3.GeofenceClient geofencingRepository, kotlinx.coroutines.CoroutineDispatcher coroutineDispatcher) {
        this.kind = kind;
        this.geofencingRepository = geofencingRepository;
        this.coroutineDispatcher = coroutineDispatcher;
    }
}
