/*
 * Schema 37 to 38: rebuilds lba_safe_place through a copy table so that column definitions can
 * change while every row is kept.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** NULL 컬럼 타입 정리를 위한 lba_safe_place 테이블 재생성. */
public final class RebuildSafePlaceTable extends androidx.room.migration.Migration {
    public RebuildSafePlaceTable() {
        super(37, 38);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // address loses its NOT NULL constraint, ssid and bssids are nullable, and isInside keeps
        // its default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT, `lastUpdatedTime` INTEGER NOT NULL, `isInside` TEXT NOT NULL DEFAULT '', `ssid` TEXT, `bssids` TEXT, PRIMARY KEY(`placeId`))");
        // All ten columns are copied by name, so the source table must have each of them for the
        // SELECT to run.
        SQLite.execSQL(connection, "INSERT INTO `_new_lba_safe_place` (`placeId`,`title`,`lat`,`lng`,`radius`,`address`,`lastUpdatedTime`,`isInside`,`ssid`,`bssids`) SELECT `placeId`,`title`,`lat`,`lng`,`radius`,`address`,`lastUpdatedTime`,`isInside`,`ssid`,`bssids` FROM `lba_safe_place`");
        // The original table is removed only after its rows are in the copy.
        SQLite.execSQL(connection, "DROP TABLE `lba_safe_place`");
        // Renaming the copy back restores the table name that the DAOs and later migrations use.
        SQLite.execSQL(connection, "ALTER TABLE `_new_lba_safe_place` RENAME TO `lba_safe_place`");
    }
}
