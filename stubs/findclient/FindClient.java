package findclient;

import app.geolocation.GeolocationRepository;

/**
 * Stand-in for the maker's Find SDK client (findclient.FindClient, not served), with only the
 * members the app calls. The app publishes one to FindClientProvider.findClient at start; the
 * geolocation repository is the SDK's location-history resource that FindClientProvider.getSettings
 * hands out.
 */
public class FindClient {
    public GeolocationRepository geolocationRepository;

    public GeolocationRepository getGeolocationRepository() {
        if (geolocationRepository == null) {
            throw new IllegalStateException("geolocation resource is not attached to this FindClient");
        }
        return geolocationRepository;
    }

    /** The SDK's settings API (left-behind-alert settings of the tags). */
    public final settingsops.SettingsApi settingsApi = new settingsops.SettingsApi();

    public settingsops.SettingsApi getSettingsApi() {
        return settingsApi;
    }
}
