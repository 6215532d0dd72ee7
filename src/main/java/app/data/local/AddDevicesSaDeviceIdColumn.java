/*
 * Room migration that moves the schema from version 20 to 21 by adding one required text column to
 * the devices table.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/**
 * v20→v21: devices 테이블에 saDeviceId 컬럼 추가.
 */
public final class AddDevicesSaDeviceIdColumn extends androidx.room.migration.Migration {
    public AddDevicesSaDeviceIdColumn() {
        super(20, 21);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // SQLite accepts a NOT NULL column on a table that already has rows only when a non-null
        // DEFAULT is given, and every existing row takes that default.
        SQLite.execSQL(connection, "ALTER TABLE `devices` ADD COLUMN `saDeviceId` TEXT NOT NULL DEFAULT ''");
    }
}
