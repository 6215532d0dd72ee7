/*
 * Binds an LbaDeviceEntity into an INSERT OR REPLACE statement on lba_device. It serializes the
 * safePlaces list to JSON through the owning DAO's converter.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.LbaDeviceEntity;
import kotlin.jvm.internal.Intrinsics;

public final class LbaDeviceInsertAdapter extends EntityInsertAdapter {

    /**
     * Despite its name, this holds the DAO, not the database. It is used only to reach
     * __converter().
     */
    final LbaDeviceDaoImpl __db;

    public LbaDeviceInsertAdapter(LbaDeviceDaoImpl lbaDeviceDaoImpl) {
        this.__db = lbaDeviceDaoImpl;
    }

    @Override // androidx.room.EntityInsertAdapter
    public String createQuery() {
        return "INSERT OR REPLACE INTO `lba_device` (`deviceId`,`parentId`,`isLbaEnabled`,`safePlaces`) VALUES (?,?,?,?)";
    }

    /**
     * Positions 1 to 4 follow the column list. hashId is stored in the deviceId column.
     */
    public void bind(SQLiteStatement _statement, LbaDeviceEntity entity) {
        Intrinsics.checkNotNullParameter(_statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        _statement.bindText(1, entity.getHashId());
        _statement.bindText(2, entity.getParentId());
        _statement.bindLong(3, entity.isLbaEnabled());
        // A null JSON result binds SQL NULL. getLbaDevices throws when it reads such a row back.
        String listToJson = this.__db.__converter().listToJson(entity.getSafePlaces());
        if (listToJson == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindText(4, listToJson);
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (LbaDeviceEntity) obj);
    }
}
