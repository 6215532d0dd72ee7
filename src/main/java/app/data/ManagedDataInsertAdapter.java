/*
 * Binds a ManageDeviceEntity to an INSERT OR REPLACE into managed_data, with deviceId, order,
 * favorite and userId at positions 1 to 4.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.ManageDeviceEntity;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class ManagedDataInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        bind(statement, (ManageDeviceEntity) obj);
    }

    @Override
    public String createQuery() {
        // The backticks let the SQL keyword order serve as a column name; a conflicting row is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `managed_data` (`deviceId`,`order`,`favorite`,`userId`) VALUES (?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, ManageDeviceEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getDeviceId());
        statement.bindLong(2, entity.getOrder());
        // favorite is stored as 1 or 0.
        statement.bindLong(3, entity.getFavorite() ? 1L : 0L);
        statement.bindText(4, entity.getUserId());
    }
}
