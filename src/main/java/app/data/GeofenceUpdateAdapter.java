/*
 * Room update adapter that rewrites a whole geofencing row from a Place and matches the row by
 * placeId. It binds the same sixteen values as the insert adapter, then binds the key again for
 * the WHERE clause, storing bssids as JSON through the DAO's converter.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.entity.Place;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    final GeofencingDao_Impl dao;

    @Override
    public String createQuery() {
        // With OR ABORT, if the update breaks a constraint, this statement fails and its changes
        // are undone, so the error reaches the caller.
        return "UPDATE OR ABORT `geofencing` SET `placeId` = ?,`callType` = ?,`notiType` = ?,`fromUserId` = ?,`toUserId` = ?,`placeName` = ?,`lat` = ?,`lng` = ?,`radius` = ?,`cycle` = ?,`requestTime` = ?,`lastDirection` = ?,`paused` = ?,`notificationBlocking` = ?,`ssid` = ?,`bssids` = ? WHERE `placeId` = ?";
    }

    public GeofenceUpdateAdapter(GeofencingDao_Impl geofencingDao_Impl) {
        this.dao = geofencingDao_Impl;
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        bind(resource, (Place) obj);
    }

    /**
     * Positions 1 to 16 follow the SET list and position 17 fills the WHERE clause. A place with
     * id p1 binds p1 at both 1 and 17, so the key is rewritten with the same value.
     */
    public void bind(SQLiteStatement resource, Place place) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(place, "entity");
        resource.bindText(1, place.getPlaceId());
        resource.bindText(2, place.getCallType());
        resource.bindText(3, place.getNotiType());
        resource.bindText(4, place.getFromUserId());
        resource.bindText(5, place.getToUserId());
        resource.bindText(6, place.getPlaceName());
        resource.bindDouble(7, place.getLat());
        resource.bindDouble(8, place.getLng());
        resource.bindLong(9, place.getRadius());
        resource.bindText(10, place.getCycle());
        resource.bindText(11, place.getRequestTime());
        resource.bindText(12, place.getLastDirection());
        resource.bindLong(13, place.getPaused());
        resource.bindLong(14, place.getNotificationBlocking());
        String ssid = place.getSsid();
        if (ssid == null) {
            resource.bindNull(15);
        } else {
            resource.bindText(15, ssid);
        }
        String listToJson = this.dao.__converter().listToJson(place.getBssids());
        if (listToJson == null) {
            resource.bindNull(16);
        } else {
            resource.bindText(16, listToJson);
        }
        // Without this bind the WHERE clause would compare against an unbound, NULL value, and no
        // row would match.
        resource.bindText(17, place.getPlaceId());
    }
}
