package app.data.local;

import androidx.fragment.app.T;

/**
 * Adds two nullable Wi-Fi columns to geofencing. Existing rows get NULL for both, so readers must
 * accept a missing ssid or bssids.
 */
public final class AddGeofencingWifiFields extends Z0.b_2 {
    public AddGeofencingWifiFields() {
        super(36, 37);
    }

    @Override
    public void migrate(d1.a connection) {
        // Rejects a null connection before any SQL runs.
        uc.k_2.f(connection, "connection");
        T.r("ALTER TABLE `geofencing` ADD COLUMN `ssid` TEXT DEFAULT NULL", connection);
        T.r("ALTER TABLE `geofencing` ADD COLUMN `bssids` TEXT DEFAULT NULL", connection);
    }
}
