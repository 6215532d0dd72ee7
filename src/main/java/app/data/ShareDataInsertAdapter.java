/*
 * Binds a ShareDataEntity to an INSERT OR REPLACE into share_data, filling ten placeholders in
 * column order. The Object overload casts its argument and forwards to the typed bind.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.ShareDataEntity;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ShareDataInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (ShareDataEntity) obj);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes an unset id of 0 as NULL rather than 0; a nonzero id that matches an
        // existing row replaces that row.
        return "INSERT OR REPLACE INTO `share_data` (`id`,`fromUserId`,`fromUserName`,`toUserId`,`createdTime`,`expireTime`,`accepted`,`notificationId`,`suppressNoti`,`isSocialId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, ShareDataEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Positions 1 to 10 match the column list in createQuery; every numeric field, including
        // accepted, suppressNoti and isSocialId, is bound with bindLong.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getFromUserId());
        statement.bindText(3, entity.getFromUserName());
        statement.bindText(4, entity.getToUserId());
        statement.bindLong(5, entity.getCreatedTime());
        statement.bindLong(6, entity.getExpireTime());
        statement.bindLong(7, entity.getAccepted());
        statement.bindLong(8, entity.getNotificationId());
        statement.bindLong(9, entity.getSuppressNoti());
        statement.bindLong(10, entity.isSocialId());
    }
}
