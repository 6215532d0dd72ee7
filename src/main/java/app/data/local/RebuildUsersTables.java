package app.data.local;

import androidx.fragment.app.T;

/** v25→v26: users, sa_users 테이블 재생성. */
public final class RebuildUsersTables extends Z0.b_2 {
    private final Z0.a callback = new EmptyMigrationCallback();

    public RebuildUsersTables() {
        super(25, 26);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("CREATE TABLE IF NOT EXISTS `_new_users` (`userId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `imageUri` TEXT, PRIMARY KEY(`userId`))", connection);
        // Every listed column must exist in the old users table, or the step fails.
        T.r("INSERT INTO `_new_users` (`userId`,`displayName`,`imageUri`) SELECT `userId`,`displayName`,`imageUri` FROM `users`", connection);
        T.r("DROP TABLE `users`", connection);
        T.r("ALTER TABLE `_new_users` RENAME TO `users`", connection);
        T.r("CREATE TABLE IF NOT EXISTS `_new_sa_users` (`userId` TEXT NOT NULL, `familyName` TEXT, `givenName` TEXT, `imageUrl` TEXT, `age` INTEGER, PRIMARY KEY(`userId`))", connection);
        // In sa_users only userId stays NOT NULL. The other columns accept NULL.
        T.r("INSERT INTO `_new_sa_users` (`userId`,`familyName`,`givenName`,`imageUrl`,`age`) SELECT `userId`,`familyName`,`givenName`,`imageUrl`,`age` FROM `sa_users`", connection);
        T.r("DROP TABLE `sa_users`", connection);
        T.r("ALTER TABLE `_new_sa_users` RENAME TO `sa_users`", connection);
        Z0.a callback = this.callback;
        callback.getClass();
        // The callback is reached only for a g1.a connection.
        if (connection instanceof g1.a) {
            callback.b(((g1.a) connection).a);
        }
    }
}
