/*
 * Migration 9 to 10 that discards history and recreates it with a new layout, using the
 * SupportSQLiteDatabase overload.
 */
package app.data.local;

public final class RecreateHistoryTable extends androidx.room.migration.Migration {
    public RecreateHistoryTable() {
        super(9, 10);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        // The table is dropped rather than copied, so every existing history row is lost; IF
        // EXISTS avoids an error when the table is absent.
        database.execSQL("DROP TABLE IF EXISTS `history`");
        // id is an auto-increment key, and all other columns are required.
        database.execSQL("CREATE TABLE `history` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `historyType` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `fromNode` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `tabType` TEXT NOT NULL)");
    }
}
