/*
 * Upgrades the schema from 22 to 23 in two statements run in order on the same connection: one
 * column is added to devices, then a battery table with an auto-increment id is created.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v22→v23: devices 테이블에 subType 컬럼 추가 + battery 테이블 생성. */
public final class AddDevicesSubTypeAndBatteryTable extends androidx.room.migration.Migration {
    public AddDevicesSubTypeAndBatteryTable() {
        super(22, 23);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Existing device rows take the default, which SQLite requires before it adds a NOT NULL
        // column.
        SQLite.execSQL(connection, "ALTER TABLE `devices` ADD COLUMN `subType` TEXT NOT NULL DEFAULT ''");
        // IF NOT EXISTS lets this statement pass when the table is already present; units, value
        // and timeUpdated are nullable, and only hashId is required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `battery` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hashId` TEXT NOT NULL, `units` TEXT, `value` INTEGER, `timeUpdated` INTEGER)");
    }
}
