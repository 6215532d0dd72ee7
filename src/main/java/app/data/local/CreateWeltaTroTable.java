/*
 * Migration from 34 to 35 that creates the remote_consent table.
 */
package app.data.local;

import androidx.sqlite.SQLite;

/** v34→v35: remote_consent 테이블 생성. */
public final class CreateWeltaTroTable extends androidx.room.migration.Migration {
    public CreateWeltaTroTable() {
        super(34, 35);
    }

    @Override
    public void migrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // The key is content_id plus target_user_id, so each content and target user pair has one
        // row; times are stored as integers and every column is required.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `remote_consent` (`content_id` TEXT NOT NULL, `state` INTEGER NOT NULL, `target_user_id` TEXT NOT NULL, `waiting_device_id` TEXT NOT NULL, `requested_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `target_user_id`))");
    }
}
