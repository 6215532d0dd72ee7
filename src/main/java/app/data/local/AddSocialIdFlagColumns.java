/*
 * Migration 29 to 30 that adds the same integer column to two tables, share_data and history.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v29→v30: share_data, history 테이블에 isSocialId 플래그 컬럼 추가. */
public final class AddSocialIdFlagColumns extends androidx.room.migration.Migration {
    public AddSocialIdFlagColumns() {
        super(29, 30);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Both tables use the same definition, so rows in either start at 0; each table needs its
        // own ALTER statement.
        SQLite.execSQL(connection, "ALTER TABLE `share_data` ADD COLUMN `isSocialId` INTEGER NOT NULL DEFAULT 0");
        SQLite.execSQL(connection, "ALTER TABLE `history` ADD COLUMN `isSocialId` INTEGER NOT NULL DEFAULT 0");
    }
}
