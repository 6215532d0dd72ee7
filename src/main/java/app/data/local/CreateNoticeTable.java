/*
 * Migration from schema 8 to 9 that creates the notice table through the SupportSQLiteDatabase
 * overload.
 */
package app.data.local;

public final class CreateNoticeTable extends androidx.room.migration.Migration {
    public CreateNoticeTable() {
        super(8, 9);
    }

    @Override
    public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
        // There is no IF NOT EXISTS here, so this statement throws when notice already exists.
        database.execSQL("CREATE TABLE `notice` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `unread` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }
}
