/*
 * Room migration from schema 35 to 36 that adds two nullable text columns, ssid and bssids, to the
 * lba_safe_place table. Existing rows get NULL in both columns, so older safe places need no
 * backfill.
 */
package app.data.local;

import androidx.sqlite.SQLite;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;

public final class Migration35To36 extends Migration {
    public Migration35To36() {
        super(35, 36);
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        SQLite.execSQL(connection, "ALTER TABLE `lba_safe_place` ADD COLUMN `ssid` TEXT DEFAULT NULL");
        SQLite.execSQL(connection, "ALTER TABLE `lba_safe_place` ADD COLUMN `bssids` TEXT DEFAULT NULL");
    }
}
