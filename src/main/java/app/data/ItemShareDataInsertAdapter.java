/*
 * Writes ItemShareDataEntity rows into item_share_data with INSERT OR REPLACE. Room prepares
 * createQuery and binds each entity through the typed bind.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.ItemShareDataEntity;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class ItemShareDataInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object value) {
        bind(statement, (ItemShareDataEntity) value);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity lets the table supply the id. A
        // non-zero id is written as given and replaces any conflicting row.
        return "INSERT OR REPLACE INTO `item_share_data` (`id`,`deviceId`,`fromUserId`,`fromUserName`,`fromDeviceName`,`toUserId`,`createdTime`,`locationShare`,`notificationId`,`startShared`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, ItemShareDataEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // id is bound even when it is 0; the change to NULL happens in the SQL.
        statement.bindLong(1, entity.getId());
        statement.bindText(2, entity.getDeviceId());
        statement.bindText(3, entity.getFromUserId());
        statement.bindText(4, entity.getFromUserName());
        statement.bindText(5, entity.getFromDeviceName());
        statement.bindText(6, entity.getToUserId());
        statement.bindLong(7, entity.getCreatedTime());
        statement.bindLong(8, entity.getLocationShare());
        statement.bindLong(9, entity.getNotificationId());
        // The boolean is stored as 1 or 0.
        statement.bindLong(10, entity.getStartShared() ? 1L : 0L);
    }
}
