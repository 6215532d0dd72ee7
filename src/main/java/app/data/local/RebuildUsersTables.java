/*
 * Rebuilds users and then sa_users, each through the same sequence of creating a copy, copying the
 * rows, dropping the old table and renaming the copy. When both are done, the database is handed
 * to a callback that does nothing extra.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v25→v26: users, sa_users 테이블 재생성. */
public final class RebuildUsersTables extends androidx.room.migration.Migration {
    /**
     * Callback holding no work; its onPostMigrate runs only after both tables are rebuilt.
     */
    private final androidx.room.migration.AutoMigrationSpec callback = new EmptyMigrationCallback();

    public RebuildUsersTables() {
        super(25, 26);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // userId is the primary key and imageUri is nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUri` TEXT, PRIMARY KEY(`userId`))");
        // Only these three columns carry over, so any other column in the old users table is
        // dropped with it.
        SQLite.execSQL(connection, "INSERT INTO `_new_users` (`userId`,`displayName`,`imageUri`) SELECT `userId`,`displayName`,`imageUri` FROM `users`");
        SQLite.execSQL(connection, "DROP TABLE `users`");
        SQLite.execSQL(connection, "ALTER TABLE `_new_users` RENAME TO `users`");
        // The second rebuild starts only after users is done; familyName, givenName, imageUrl and
        // age are all nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_sa_users` (`userId` TEXT NOT NULL, `familyName` TEXT, `givenName` TEXT, `imageUrl` TEXT, `age` INTEGER, PRIMARY KEY(`userId`))");
        // Copying by column name keeps each value in its column even if the old table stored its
        // columns in another order.
        SQLite.execSQL(connection, "INSERT INTO `_new_sa_users` (`userId`,`familyName`,`givenName`,`imageUrl`,`age`) SELECT `userId`,`familyName`,`givenName`,`imageUrl`,`age` FROM `sa_users`");
        SQLite.execSQL(connection, "DROP TABLE `sa_users`");
        // After this rename, both tables have their original names again.
        SQLite.execSQL(connection, "ALTER TABLE `_new_sa_users` RENAME TO `sa_users`");
        androidx.room.migration.AutoMigrationSpec callback = this.callback;
        // Calling getClass() throws if the callback field is null, and it runs before the
        // instanceof check.
        callback.getClass();
        // The callback is reached only for a SupportSQLiteConnection.
        if (connection instanceof androidx.room.driver.SupportSQLiteConnection) {
            callback.onPostMigrate(((androidx.room.driver.SupportSQLiteConnection) connection).getDb());
        }
    }
}
