/*
 * Binds one LocalDeviceEntity to the fourteen placeholders of an insert-or-replace into the
 * devices table, for Room's insert adapter to run.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import androidx.room.EntityInsertAdapter;
import app.entity.LocalDeviceEntity;
import androidx.sqlite.SQLiteStatement;

public final class DeviceInsertAdapter extends EntityInsertAdapter {
    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // The untyped override casts and forwards, so an entity of another type throws
        // ClassCastException before any value is bound.
        bind(statement, (LocalDeviceEntity) entity);
    }

    public void bind(SQLiteStatement statement, LocalDeviceEntity entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Indexes are 1-based and must match the column order in createQuery, so adding or moving
        // a column means changing both places together.
        statement.bindText(1, entity.getDeviceId());
        statement.bindText(2, entity.getSaDeviceId());
        statement.bindText(3, entity.getHashId());
        statement.bindText(4, entity.getOwnerType());
        statement.bindText(5, entity.getUserId());
        statement.bindText(6, entity.getModelId());
        statement.bindText(7, entity.getModelCode());
        statement.bindText(8, entity.getModelName());
        statement.bindText(9, entity.getBrandName());
        statement.bindText(10, entity.getDeviceType());
        statement.bindText(11, entity.getSubType());
        statement.bindText(12, entity.getParentId());
        statement.bindText(13, entity.getRegDate());
        // This is the only column bound as an integer; the other thirteen are bound as text.
        statement.bindLong(14, entity.getSupportFeatures());
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `devices` (`deviceId`,`saDeviceId`,`hashId`,`ownerType`,`userId`,`modelId`,`modelCode`,`modelName`,`brandName`,`deviceType`,`subType`,`parentId`,`regDate`,`supportFeatures`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
