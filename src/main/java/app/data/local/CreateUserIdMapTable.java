/*
 * Schema step 28 to 29 that creates user_id_map and then a unique index over its two text columns.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v28→v29: user_id_map 테이블 생성 (socialId ↔ guid 매핑). */
public final class CreateUserIdMapTable extends androidx.room.migration.Migration {
    public CreateUserIdMapTable() {
        super(28, 29);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The auto-increment id is the row key, and uniqueness of the socialId and guid pair comes
        // only from the index created next.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_id_map` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `socialId` TEXT NOT NULL, `guid` TEXT NOT NULL)");
        // This runs after the table exists; with the index in place, inserting a second row with
        // an identical socialId and guid pair fails.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_user_id_map_socialId_guid` ON `user_id_map` (`socialId`, `guid`)");
    }
}
