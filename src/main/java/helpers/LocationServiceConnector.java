package helpers;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class LocationServiceConnector {
    public android.content.Context context;
    public locationservice.LocationClient locationClient;

    public LocationServiceConnector(android.content.Context context, locationservice.LocationClient locationClient) {
        this.context = context;
        this.locationClient = locationClient;
    }
}
