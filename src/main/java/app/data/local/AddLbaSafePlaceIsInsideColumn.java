/*
 * Migration from 30 to 31 that adds a text column to lba_safe_place.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v30→v31: lba_safe_place 테이블에 isInside 컬럼 추가. */
public final class AddLbaSafePlaceIsInsideColumn extends androidx.room.migration.Migration {
    public AddLbaSafePlaceIsInsideColumn() {
        super(30, 31);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The column is TEXT NOT NULL with a default; RebuildSafePlaceTable at 37 to 38 keeps this
        // same definition when it copies the table.
        SQLite.execSQL(connection, "ALTER TABLE `lba_safe_place` ADD COLUMN `isInside` TEXT NOT NULL DEFAULT ''");
    }
}
