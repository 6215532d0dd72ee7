/*
 * Binds one LocationShareRequest into an INSERT OR REPLACE statement on device_share_data, filling
 * all nine columns.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.LocationShareRequest;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceShareDataInsertAdapter extends EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been saved does not
        // insert a literal 0 id. OR REPLACE overwrites any row it conflicts with.
        return "INSERT OR REPLACE INTO `device_share_data` (`id`,`deviceId`,`fromUserId`,`fromUserName`,`fromDeviceName`,`toUserId`,`createdTime`,`locationShare`,`notificationId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    /**
     * Binding positions 1 to 9 must follow the column list in createQuery. Every field is bound
     * with no null branch.
     */
    public void bind(SQLiteStatement _statement, LocationShareRequest entity) {
        Intrinsics.checkNotNullParameter(_statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        _statement.bindLong(1, entity.getId());
        _statement.bindText(2, entity.getDeviceId());
        _statement.bindText(3, entity.getFromUserId());
        _statement.bindText(4, entity.getFromUserName());
        _statement.bindText(5, entity.getFromDeviceName());
        _statement.bindText(6, entity.getToUserId());
        _statement.bindLong(7, entity.getCreatedTime());
        _statement.bindLong(8, entity.getLocationShare());
        _statement.bindLong(9, entity.getNotificationId());
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (LocationShareRequest) obj);
    }
}
