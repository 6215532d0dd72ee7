/*
 * Moves the schema from 12 to 13 by creating lba_safe_place and lba_device, each with a text
 * primary key.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v12→v13: LBA 테이블 2개 생성. */
public final class CreateLbaTables extends androidx.room.migration.Migration {
    public CreateLbaTables() {
        super(12, 13);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // IF NOT EXISTS makes this statement do nothing when the table already exists, which
        // leaves the older definition in place; lat and lng are stored as TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lba_safe_place` (`placeId` TEXT NOT NULL, `title` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `radius` INTEGER NOT NULL, `address` TEXT NOT NULL, `lastUpdatedTime` INTEGER NOT NULL, PRIMARY KEY(`placeId`))");
        // safePlaces is a single required text column, so a device's places are held as one string
        // rather than in a separate table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lba_device` (`deviceId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `isLbaEnabled` INTEGER NOT NULL, `safePlaces` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
    }
}
