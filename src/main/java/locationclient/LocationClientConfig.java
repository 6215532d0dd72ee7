package locationclient;

/**
 * The location client's configuration AppComponent.httpClientFactory() hands out: the
 * application context, set after construction.
 */
public final class LocationClientConfig {
    public android.content.Context context;

    public LocationClientConfig() {
    }
}
