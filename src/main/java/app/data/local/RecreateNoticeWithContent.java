package app.data.local;

/**
 * Recreates notice with a TEXT timestamp and a content column. All existing rows are lost.
 */
public final class RecreateNoticeWithContent extends Z0.b_2 {
    public RecreateNoticeWithContent() {
        super(11, 12);
    }

    @Override
    public void migrate(e1.a database) {
        uc.k_2.f(database, "database");
        database.execSQL("DROP TABLE IF EXISTS `notice`");
        // No IF NOT EXISTS here, so this relies on the drop above having just run.
        database.execSQL("CREATE TABLE `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `url` TEXT NOT NULL, `content` TEXT NOT NULL, `unread` INTEGER NOT NULL, `newNotice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
