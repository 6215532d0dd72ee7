/*
 * Binds one StDevice to an update of the StDevice table that rewrites all six columns of the row
 * matched by deviceId. The DAO's Gson converter serializes the icon and metadata columns.
 */
package tagdb;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.samsung.android.sdk.find.internal.entity.GsonHolder;
import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.entity.TagMetadata;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final DeviceDaoImpl dao;

    public DeviceUpdateAdapter(DeviceDaoImpl dao, FindRoomDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Parameters 1 to 6 are the new values and parameter 7 is the key in the WHERE clause.
        return "UPDATE OR ABORT `StDevice` SET `deviceId` = ?,`name` = ?,`locationId` = ?,`hidden` = ?,`icon` = ?,`metadata` = ? WHERE `deviceId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        StDevice device = (StDevice) object;
        GsonHolder converter = dao.converter;
        if (device.getDeviceId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, device.getDeviceId());
        }

        if (device.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, device.getName());
        }

        if (device.getLocationId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, device.getLocationId());
        }

        statement.bindLong(4, (long) (device.getHidden() ? 1 : 0));
        StDevice.Icon icon = device.getIcon();
        String gsonJson;
        if (icon != null) {
            gsonJson = converter.gson.toJson(icon);
        } else {
            gsonJson = null;
        }
        // As on insert, a null icon is written as an empty string rather than NULL.
        statement.bindString(5, gsonJson == null ? "" : gsonJson);

        TagMetadata metadata = device.getMetadata();
        statement.bindString(6, converter.gson.toJson(metadata));

        // The key is the same deviceId bound to parameter 1, so an update never moves a row to a
        // new id; a null id binds NULL, which the = comparison never matches, so no row changes.
        if (device.getDeviceId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, device.getDeviceId());
        }
    }
}
