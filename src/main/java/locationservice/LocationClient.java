package locationservice;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class LocationClient {
    public android.content.Context context;
    public app.find.network.Settings httpClientFactory;

    public LocationClient(android.content.Context context, app.find.network.Settings httpClientFactory) {
        this.context = context;
        this.httpClientFactory = httpClientFactory;
    }
}
