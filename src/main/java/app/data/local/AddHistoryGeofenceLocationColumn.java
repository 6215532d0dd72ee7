/*
 * Schema step 17 to 18 that adds one nullable text column to the history table in a single
 * statement.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v17→v18: history 테이블에 geofenceLocation 컬럼 추가. */
public final class AddHistoryGeofenceLocationColumn extends androidx.room.migration.Migration {
    public AddHistoryGeofenceLocationColumn() {
        super(17, 18);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The column is nullable with a NULL default, so rows already in history need no value for
        // it.
        SQLite.execSQL(connection, "ALTER TABLE `history` ADD COLUMN `geofenceLocation` TEXT DEFAULT NULL");
    }
}
