/*
 * Schema step 10 to 11 that replaces the notice table by dropping and recreating it, so the stored
 * notices are removed.
 */
package app.data.local;

public final class RecreateNoticeTable extends androidx.room.migration.Migration {
    public RecreateNoticeTable() {
        super(10, 11);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("DROP TABLE IF EXISTS `notice`");
        // Compared with CreateNoticeTable's layout, this adds newNotice as a required integer.
        database.execSQL("CREATE TABLE `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `unread` INTEGER NOT NULL, `newNotice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
