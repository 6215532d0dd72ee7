/*
 * Turns one StDevice into the six parameters of an insert into the StDevice table. The icon and
 * metadata are serialized with the Gson converter owned by the DAO passed to the constructor.
 */
package tagdb;

import androidx.room.EntityInsertionAdapter;

import com.samsung.android.sdk.find.internal.entity.GsonHolder;
import com.samsung.android.sdk.find.internal.entity.StDevice;
import com.samsung.android.sdk.find.internal.entity.TagMetadata;
import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceInsertAdapter extends EntityInsertionAdapter {

    public final DeviceDaoImpl dao;

    public DeviceInsertAdapter(DeviceDaoImpl dao, FindRoomDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the statement
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `StDevice` (`deviceId`,`name`,`locationId`,`hidden`,`icon`,`metadata`) VALUES (?,?,?,?,?,?)";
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

        // hidden is stored as 1 for true and 0 for false.
        statement.bindLong(4, (long) (device.getHidden() ? 1 : 0));
        StDevice.Icon icon = device.getIcon();
        String gsonJson;
        if (icon != null) {
            gsonJson = converter.gson.toJson(icon);
        } else {
            gsonJson = null;
        }
        // A null icon is stored as an empty string, not SQL NULL.
        statement.bindString(5, gsonJson == null ? "" : gsonJson);

        TagMetadata metadata = device.getMetadata();
        // Metadata is serialized unconditionally; Gson writes a null value as the text null.
        statement.bindString(6, converter.gson.toJson(metadata));
    }
}
