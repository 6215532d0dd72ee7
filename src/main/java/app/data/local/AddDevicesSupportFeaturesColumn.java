/*
 * Migration from schema 33 to 34 that adds a single integer column to devices.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v33→v34: devices 테이블에 supportFeatures 컬럼 추가. */
public final class AddDevicesSupportFeaturesColumn extends androidx.room.migration.Migration {
    public AddDevicesSupportFeaturesColumn() {
        super(33, 34);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Existing rows read 0 in the new column; without the DEFAULT, SQLite would reject a NOT
        // NULL column added to a table that holds rows.
        SQLite.execSQL(connection, "ALTER TABLE `devices` ADD COLUMN `supportFeatures` INTEGER NOT NULL DEFAULT 0");
    }
}
