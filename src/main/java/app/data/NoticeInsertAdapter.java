/*
 * Supplies Room's insert adapter with the statement and bindings that write a whole NoticeEntity
 * as one notice row, replacing any row that conflicts on a key.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.NoticeEntity;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeInsertAdapter extends EntityInsertAdapter {
    @Override
    public String createQuery() {
        // The id is bound as given, with no nullif mapping, so an id of 0 is stored as 0 and an
        // existing id is overwritten.
        return "INSERT OR REPLACE INTO `notice` (`id`,`title`,`timestamp`,`url`,`content`,`unread`,`newNotice`,`country`,`exclude`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        this.bind(statement, (NoticeEntity) entity);
    }

    public void bind(SQLiteStatement statement, NoticeEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Bind indexes 1 to 9 follow the column list in order; reordering either side writes
        // values into the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getTitle());
        statement.bindText(3, entity.getTimestamp());
        statement.bindText(4, entity.getUrl());
        statement.bindText(5, entity.getContent());
        statement.bindLong(6, entity.getUnread());
        statement.bindLong(7, entity.getNewNotice());
        statement.bindText(8, entity.getCountry());
        statement.bindText(9, entity.getExclude());
    }
}
