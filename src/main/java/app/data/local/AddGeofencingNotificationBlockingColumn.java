/*
 * Schema step from version 32 to 33 that adds a single integer column to geofencing.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v32→v33: geofencing 테이블에 notificationBlocking 컬럼 추가. */
public final class AddGeofencingNotificationBlockingColumn extends androidx.room.migration.Migration {
    public AddGeofencingNotificationBlockingColumn() {
        super(32, 33);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Geofences already stored get 0 in the new column, and the DEFAULT is what lets a NOT
        // NULL column be added to rows that already exist.
        SQLite.execSQL(connection, "ALTER TABLE `geofencing` ADD COLUMN `notificationBlocking` INTEGER NOT NULL DEFAULT 0");
    }
}
