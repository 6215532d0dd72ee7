/*
 * Mirrors the tag insert adapter for updates: one class covers the TagFeature, TagGeolocation,
 * TagLinkShare and TagLostMode tables, picked by the kind passed to the constructor. Each update
 * sets deviceId and the JSON data column of the row whose deviceId matches, with the owning DAO's
 * converter doing the serialization. The kind numbering in bind and createQuery must stay in step,
 * since the statement text comes from one switch and its parameters from the other.
 */
package tagdb;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;
import com.samsung.android.sdk.find.internal.resource.db.entity.FeatureEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.LinkShareEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.LostModeEntity;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class TagUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    /**
     * Same numbering as the insert adapter: 0, 1 and 2 pick the first three tables and any other
     * value picks the lost mode table.
     */
    public final int kind;
    /**
     * Only used after a cast to TagDataDaoImpl, so it must be an instance of that class.
     */
    public final DeviceDao owner;

    public TagUpdateAdapter(DeviceDao owner, FindRoomDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch (this.kind) {
            case 0:
                FeatureEntity featureEntity = (FeatureEntity) object;
                if (featureEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, featureEntity.getDeviceId());
                }
                // Parameter 2 holds the new JSON; parameter 3 repeats the id as the WHERE key, so
                // the row keeps its id.
                String value = ((TagDataDaoImpl) owner).converter.gson.toJson(featureEntity.getData());
                statement.bindString(2, value);
                // A null id binds NULL to the key, and since the = comparison never matches NULL
                // the update changes no row.
                if (featureEntity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, featureEntity.getDeviceId());
                }
                return;
            case 1:
                GeolocationEntity geolocationEntity = (GeolocationEntity) object;
                if (geolocationEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, geolocationEntity.getDeviceId());
                }
                // Same three-parameter layout as the feature case: new id, JSON data, key.
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(geolocationEntity.getData()));
                if (geolocationEntity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, geolocationEntity.getDeviceId());
                }
                return;
            case 2:
                LinkShareEntity linkShareEntity = (LinkShareEntity) object;
                if (linkShareEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, linkShareEntity.getDeviceId());
                }
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(linkShareEntity.getData()));
                if(linkShareEntity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, linkShareEntity.getDeviceId());
                }
                return;
            default:
                LostModeEntity lostModeEntity = (LostModeEntity) object;
                if (lostModeEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, lostModeEntity.getDeviceId());
                }
                // Any kind outside 0 to 2, for example 7, lands here and expects a LostModeEntity.
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(lostModeEntity.getData()));
                if (lostModeEntity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, lostModeEntity.getDeviceId());
                }
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR ABORT makes a constraint conflict fail the statement, unlike the OR REPLACE
                // inserts into the same tables.
                return "UPDATE OR ABORT `TagFeature` SET `deviceId` = ?,`data` = ? WHERE `deviceId` = ?";
            case 1:
                return "UPDATE OR ABORT `TagGeolocation` SET `deviceId` = ?,`data` = ? WHERE `deviceId` = ?";
            case 2:
                return "UPDATE OR ABORT `TagLinkShare` SET `deviceId` = ?,`data` = ? WHERE `deviceId` = ?";
            default:
                return "UPDATE OR ABORT `TagLostMode` SET `deviceId` = ?,`data` = ? WHERE `deviceId` = ?";
        }
    }
}
