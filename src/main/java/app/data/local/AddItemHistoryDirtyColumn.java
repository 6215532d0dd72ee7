/*
 * Schema change from 16 to 17 that adds the dirty integer column to item_history.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v16→v17: item_history 테이블에 dirty 컬럼 추가. */
public final class AddItemHistoryDirtyColumn extends androidx.room.migration.Migration {
    public AddItemHistoryDirtyColumn() {
        super(16, 17);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Every row present at migration time is set to 0 through the default.
        SQLite.execSQL(connection, "ALTER TABLE `item_history` ADD COLUMN `dirty` INTEGER NOT NULL DEFAULT 0");
    }
}
