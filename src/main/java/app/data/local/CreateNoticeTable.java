package app.data.local;

/**
 * Creates notice without IF NOT EXISTS, so it fails if the table already exists.
 */
public final class CreateNoticeTable extends Z0.b_2 {
    public CreateNoticeTable() {
        super(8, 9);
    }

    @Override
    public void migrate(e1.a database) {
        uc.k_2.f(database, "database");
        database.execSQL("CREATE TABLE `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
