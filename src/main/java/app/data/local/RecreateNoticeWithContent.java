/*
 * Migration 11 to 12 that drops notice and creates it again, so every notice present before is
 * discarded.
 */
package app.data.local;

public final class RecreateNoticeWithContent extends androidx.room.migration.Migration {
    public RecreateNoticeWithContent() {
        super(11, 12);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("DROP TABLE IF EXISTS `notice`");
        // timestamp changes from INTEGER to TEXT here, and content is a new required text column.
        database.execSQL("CREATE TABLE `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `url` TEXT NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `newNotice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
