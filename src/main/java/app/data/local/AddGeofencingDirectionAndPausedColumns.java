/*
 * Moves the schema from 23 to 24 with two ALTER statements on the geofencing table, run one after
 * the other on one connection.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v23→v24: geofencing 테이블에 lastDirection, paused 컬럼 추가. */
public final class AddGeofencingDirectionAndPausedColumns extends androidx.room.migration.Migration {
    public AddGeofencingDirectionAndPausedColumns() {
        super(23, 24);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // SQLite adds only one column per ALTER TABLE, so each new column needs its own statement.
        SQLite.execSQL(connection, "ALTER TABLE `geofencing` ADD COLUMN `lastDirection` TEXT NOT NULL DEFAULT ''");
        // For every geofence already stored, paused starts at 0.
        SQLite.execSQL(connection, "ALTER TABLE `geofencing` ADD COLUMN `paused` INTEGER NOT NULL DEFAULT 0");
    }
}
