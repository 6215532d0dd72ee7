package binding;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class ActivityBinding {
    public app.history2.FindClientProvider findClientProvider;
    public app.geofence3.GeofencingServiceImpl geofencingService;
    public int kind;

    public ActivityBinding(app.history2.FindClientProvider findClientProvider) {
        this.findClientProvider = findClientProvider;
    }

    public ActivityBinding(app.geofence3.GeofencingServiceImpl geofencingService, int kind) {
        this.geofencingService = geofencingService;
        this.kind = kind;
    }
}
