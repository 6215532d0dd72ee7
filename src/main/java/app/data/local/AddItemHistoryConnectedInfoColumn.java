/*
 * Moves the schema from 31 to 32 by adding one integer column to item_history.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v31→v32: item_history 테이블에 hasConnectedInfo 컬럼 추가. */
public final class AddItemHistoryConnectedInfoColumn extends androidx.room.migration.Migration {
    public AddItemHistoryConnectedInfoColumn() {
        super(31, 32);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Each existing item_history row starts with 0; SQLite accepts the NOT NULL constraint
        // only because a non-null default is given.
        SQLite.execSQL(connection, "ALTER TABLE `item_history` ADD COLUMN `hasConnectedInfo` INTEGER NOT NULL DEFAULT 0");
    }
}
