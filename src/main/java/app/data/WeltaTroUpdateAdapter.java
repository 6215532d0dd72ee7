/*
 * Supplies Room with the update statement for a consent row and binds all eight placeholders from
 * one entity. The first six carry the new column values and the last two carry the key for the
 * WHERE clause.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.WeltaTroEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the remote_consent row found by the entity's content_id and target_user_id.
 */
public final class WeltaTroUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its changes. A WHERE
        // that matches no row changes nothing and inserts nothing.
        return "UPDATE OR ABORT `remote_consent` SET `content_id` = ?,`state` = ?,`target_user_id` = ?,`waiting_device_id` = ?,`requested_time` = ?,`expire_time` = ? WHERE `content_id` = ? AND `target_user_id` = ?";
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
        // Indexes 7 and 8 reuse the entity's own content id and target user id. An entity with
        // content id c and target user u rewrites only row (c, u), and since SET writes those same
        // values back, the key never changes here.
        statement.bindText(7, entity.getContentId());
        statement.bindText(8, entity.getTargetUserId());
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (WeltaTroEntity) obj);
    }
}
