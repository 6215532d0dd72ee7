package app.data;

import app.connection.InsertAdapter;
import app.db.Resource;
import app.entity.NoticeEntity;
import kotlin.jvm.internal.Intrinsics;

public final class NoticeInsertAdapter extends InsertAdapter {
    @Override
    public String createQuery() {
        // The nine placeholders map one to one onto the listed columns. Adding a column means
        // changing both this text and bind.
        return "INSERT OR REPLACE INTO `notice` (`id`,`title`,`timestamp`,`url`,`content`,`unread`,`newNotice`,`country`,`exclude`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(Resource statement, Object entity) {
        this.bind(statement, (NoticeEntity) entity);
    }

    public void bind(Resource statement, NoticeEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // The indices 1 to 9 follow the column list in order. Every string here is bound without a
        // null check.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getTimestamp());
        statement.bindString(4, entity.getUrl());
        statement.bindString(5, entity.getContent());
        statement.bindLong(6, entity.getUnread());
        statement.bindLong(7, entity.getNewNotice());
        statement.bindString(8, entity.getCountry());
        statement.bindString(9, entity.getExclude());
    }
}
