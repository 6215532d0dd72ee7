package findclient;

import app.find.location.DeviceLocationHolder;
import app.geolocation.GeolocationRepository;
import searching.SearchingManager;
import settings.BatteryLevelFetcher;

/**
 * Stand-in for the maker's Find SDK client (findclient.FindClient, absent from the tree): the shell
 * through which the app reaches the SDK. It holds nothing of its own: it hands out what
 * FindApplication's SDK graph built and attached to the client (sdk.FindClientImpl): the item API
 * (app.find.location.DeviceLocationHolder: the device manager and the geolocation repository) and
 * the nearby service (searching.SearchingManager: connection, settings, searching, command and UWB
 * operations). Before FindApplication has attached them, asking for them fails.
 */
public class FindClient {
    /** The item API (set by FindApplication, sdk.FindClientImpl.stateHolder). */
    public DeviceLocationHolder getItemApi() {
        throw new IllegalStateException("the Find SDK's item API is not attached to this FindClient");
    }

    /** The nearby service (set by FindApplication, sdk.FindClientImpl.locationHolder). */
    public SearchingManager getNearbyService() {
        throw new IllegalStateException("the Find SDK's nearby service is not attached to this FindClient");
    }

    /** The SDK's location-history resource (FindClientProvider.getSettings). */
    public GeolocationRepository getGeolocationRepository() {
        return getItemApi().locationManager;
    }

    /** The SDK's settings API (the tags' settings operations: battery, left-behind alert). */
    public SettingsApi getSettingsApi() {
        return new SettingsApi(getNearbyService().getSettingsOperations());
    }

    public static final class SettingsApi {
        public final BatteryLevelFetcher settingsOperations;

        public SettingsApi(BatteryLevelFetcher settingsOperations) {
            this.settingsOperations = settingsOperations;
        }
    }
}
