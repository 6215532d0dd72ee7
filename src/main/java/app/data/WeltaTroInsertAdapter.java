/*
 * Supplies Room with the insert statement for consent rows and fills its six placeholders from one
 * entity. The ids go in as text, while state and the two times go in as longs. Room's untyped bind
 * casts the row and passes it to the typed bind.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.WeltaTroEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes WeltaTroEntity rows into remote_consent; a row with the same content_id and
 * target_user_id replaces the stored one.
 */
public final class WeltaTroInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // Columns and placeholders pair by position: state, requested_time and expire_time take
        // indexes 2, 5 and 6. Reordering this list without renumbering the binds puts values into
        // the wrong columns.
        return "INSERT OR REPLACE INTO `remote_consent` (`content_id`,`state`,`target_user_id`,`waiting_device_id`,`requested_time`,`expire_time`) VALUES (?,?,?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, WeltaTroEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getContentId());
        statement.bindLong(2, entity.getState());
        statement.bindText(3, entity.getTargetUserId());
        statement.bindText(4, entity.getWaitingDeviceId());
        statement.bindLong(5, entity.getRequestedTime());
        statement.bindLong(6, entity.getExpireTime());
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // A row of any other type fails here with ClassCastException.
        bind(statement, (WeltaTroEntity) obj);
    }
}
