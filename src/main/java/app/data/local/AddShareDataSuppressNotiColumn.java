/*
 * Schema step 27 to 28 in which one integer column is appended to share_data.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v27→v28: share_data 테이블에 suppressNoti 컬럼 추가. */
public final class AddShareDataSuppressNotiColumn extends androidx.room.migration.Migration {
    public AddShareDataSuppressNotiColumn() {
        super(27, 28);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // Existing rows get the default of 0, and the default is also required for the NOT NULL
        // constraint on an added column.
        SQLite.execSQL(connection, "ALTER TABLE `share_data` ADD COLUMN `suppressNoti` INTEGER NOT NULL DEFAULT 0");
    }
}
