package bindings;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class TaggedBinding {
    public app.geofence3.GeofencingServiceImpl service;
    public int kind;

    public TaggedBinding(app.geofence3.GeofencingServiceImpl service, int kind) {
        this.service = service;
        this.kind = kind;
    }
}
