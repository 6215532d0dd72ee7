/*
 * Supplies Room's update adapter with a statement that rewrites every column of the notice row
 * whose id matches the entity's id.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.NoticeEntity;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its changes and raise an
        // error instead of replacing other rows.
        return "UPDATE OR ABORT `notice` SET `id` = ?,`title` = ?,`timestamp` = ?,`url` = ?,`content` = ?,`unread` = ?,`newNotice` = ?,`country` = ?,`exclude` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        this.bind(statement, (NoticeEntity) entity);
    }

    public void bind(SQLiteStatement statement, NoticeEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Parameters 1 to 9 fill the SET list in column order.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getTimestamp());
        statement.bindText(4, entity.getUrl());
        statement.bindText(5, entity.getContent());
        statement.bindLong(6, entity.getUnread());
        statement.bindLong(7, entity.getNewNotice());
        statement.bindText(8, entity.getCountry());
        statement.bindText(9, entity.getExclude());
        // Parameter 10 is the WHERE key; binding the same id here means the row is found by its id
        // and that id stays unchanged.
        statement.bindLong(10, entity.getId());
    }
}
