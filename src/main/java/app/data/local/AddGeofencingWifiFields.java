/*
 * Migrates the schema from version 36 to 37 by adding two nullable text columns, ssid and bssids,
 * to the geofencing table.
 */
package app.data.local;

import androidx.sqlite.SQLite;

public final class AddGeofencingWifiFields extends androidx.room.migration.Migration {
    public AddGeofencingWifiFields() {
        super(36, 37);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Both columns allow NULL, so existing geofences hold NULL in them until the columns are
        // written.
        SQLite.execSQL(connection, "ALTER TABLE `geofencing` ADD COLUMN `ssid` TEXT DEFAULT NULL");
        SQLite.execSQL(connection, "ALTER TABLE `geofencing` ADD COLUMN `bssids` TEXT DEFAULT NULL");
    }
}
