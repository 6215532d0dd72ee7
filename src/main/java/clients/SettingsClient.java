package clients;

import android.content.Context;

/**
 * Client of the app's settings, which AppComponent.settingsClient() builds around the application
 * context for the geofencing fetch.
 */
public final class SettingsClient {
    public final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }
}
