/*
 * Maps a `ManageItemEntity` onto an insert into `manage_item_data`, storing `favorite` as 1 or 0.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import app.entity.ManageItemEntity;

public final class ManageItemDataInsertAdapter extends EntityInsertAdapter<ManageItemEntity> {

    @Override
    public void bind(SQLiteStatement statement, ManageItemEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getDeviceId());
        statement.bindLong(2, entity.getOrder());
        statement.bindLong(3, (long)(entity.getFavorite() ? 1 : 0));
    }

    @Override
    public String createQuery() {
        // `OR ABORT` makes a row that breaks a constraint fail the statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `manage_item_data` (`deviceId`,`order`,`favorite`) VALUES (?,?,?)";
    }
}
