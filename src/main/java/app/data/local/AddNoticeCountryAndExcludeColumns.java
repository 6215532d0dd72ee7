/*
 * Schema step 24 to 25 that adds two required text columns to notice, one ALTER statement per
 * column.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v24→v25: notice 테이블에 country, exclude 컬럼 추가. */
public final class AddNoticeCountryAndExcludeColumns extends androidx.room.migration.Migration {
    public AddNoticeCountryAndExcludeColumns() {
        super(24, 25);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Each column gets a default so that rows already in notice satisfy NOT NULL; SQLite needs
        // a separate ALTER TABLE for every column.
        SQLite.execSQL(connection, "ALTER TABLE `notice` ADD COLUMN `country` TEXT NOT NULL DEFAULT ''");
        SQLite.execSQL(connection, "ALTER TABLE `notice` ADD COLUMN `exclude` TEXT NOT NULL DEFAULT ''");
    }
}
