/*
 * One insert adapter class serves four tag tables, chosen by the kind given at construction. bind
 * and createQuery switch on the same values, so each instance always writes one table. Each row is
 * a deviceId plus a data column holding the entity's data, serialized to JSON by the converter of
 * the owning DAO.
 */
package tagdb;

import androidx.room.EntityInsertionAdapter;

import com.samsung.android.sdk.find.internal.resource.db.FindRoomDatabase_Impl;
import com.samsung.android.sdk.find.internal.resource.db.entity.FeatureEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.GeolocationEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.LinkShareEntity;
import com.samsung.android.sdk.find.internal.resource.db.entity.LostModeEntity;

import androidx.sqlite.db.SupportSQLiteStatement;


public final class TagInsertAdapter extends EntityInsertionAdapter {

    /**
     * 0 selects TagFeature, 1 TagGeolocation, 2 TagLinkShare and any other value TagLostMode, in
     * both switches.
     */
    public final int kind;
    /**
     * Declared as DeviceDao, but bind casts it to TagDataDaoImpl to reach its converter, so the
     * owner passed in must be that class or every bind throws ClassCastException.
     */
    public final DeviceDao owner;

    public TagInsertAdapter(DeviceDao owner, FindRoomDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        // The object must match the kind; for example, a GeolocationEntity given to a kind 0
        // adapter fails the cast to FeatureEntity.
        switch (this.kind) {
            case 0:
                FeatureEntity featureEntity = (FeatureEntity) object;
                if (featureEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, featureEntity.getDeviceId());
                }
                // Data is always serialized, even when the id above was bound as NULL.
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(featureEntity.getData()));
                return;
            case 1:
                GeolocationEntity geolocationEntity = (GeolocationEntity) object;
                if (geolocationEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, geolocationEntity.getDeviceId());
                }
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(geolocationEntity.getData()));
                return;
            case 2:
                LinkShareEntity linkShareEntity = (LinkShareEntity) object;
                if (linkShareEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, linkShareEntity.getDeviceId());
                }
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(linkShareEntity.getData()));
                return;
            default:
                LostModeEntity lostModeEntity = (LostModeEntity) object;
                if (lostModeEntity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, lostModeEntity.getDeviceId());
                }
                statement.bindString(2, ((TagDataDaoImpl) owner).converter.gson.toJson(lostModeEntity.getData()));
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR REPLACE means an insert that conflicts with an existing row replaces it,
                // instead of failing as the StDevice insert does.
                return "INSERT OR REPLACE INTO `TagFeature` (`deviceId`,`data`) VALUES (?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `TagGeolocation` (`deviceId`,`data`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `TagLinkShare` (`deviceId`,`data`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `TagLostMode` (`deviceId`,`data`) VALUES (?,?)";
        }
    }
}
