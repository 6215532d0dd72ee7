package app.data.local;

import androidx.fragment.app.T;

/** v28→v29: user_id_map 테이블 생성 (socialId ↔ guid 매핑). */
public final class CreateUserIdMapTable extends Z0.b_2 {
    public CreateUserIdMapTable() {
        super(28, 29);
    }

    @Override
    public void migrate(d1.a connection) {
        uc.k_2.f(connection, "connection");
        T.r("CREATE TABLE IF NOT EXISTS `user_id_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `socialId` TEXT NOT NULL, `guid` TEXT NOT NULL)", connection);
        // Inserting a duplicate pair fails unless the insert resolves the conflict.
        T.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id_map_socialId_guid` ON `user_id_map` (`socialId`, `guid`)", connection);
    }
}
