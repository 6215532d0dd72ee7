/*
 * Migration from 14 to 15 that adds a nullable units column to history.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v14→v15: history 테이블에 units 컬럼 추가. */
public final class AddHistoryUnitsColumn extends androidx.room.migration.Migration {
    public AddHistoryUnitsColumn() {
        super(14, 15);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Older history rows keep NULL in units, because this step does no backfill.
        SQLite.execSQL(connection, "ALTER TABLE `history` ADD COLUMN `units` TEXT DEFAULT NULL");
    }
}
