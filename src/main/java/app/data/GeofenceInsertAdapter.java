/*
 * Room insert adapter that writes one Place per row into the geofencing table, binding its sixteen
 * fields in column order. The bssids list is stored as JSON through the owning DAO's converter,
 * which is why the adapter keeps a reference to GeofencingDao_Impl.
 */
package app.data;

import androidx.room.EntityInsertAdapter;
import app.entity.Place;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceInsertAdapter extends EntityInsertAdapter {
    final GeofencingDao_Impl dao;

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that would break a uniqueness constraint is skipped without an
        // error, and the existing row stays unchanged.
        return "INSERT OR IGNORE INTO `geofencing` (`placeId`,`callType`,`notiType`,`fromUserId`,`toUserId`,`placeName`,`lat`,`lng`,`radius`,`cycle`,`requestTime`,`lastDirection`,`paused`,`notificationBlocking`,`ssid`,`bssids`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public GeofenceInsertAdapter(GeofencingDao_Impl geofencingDao_Impl) {
        this.dao = geofencingDao_Impl;
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        bind(resource, (Place) obj);
    }

    /**
     * Positions 1 to 16 must match the column list in createQuery. Reordering either side silently
     * stores values in the wrong columns.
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
        // ssid and the converted bssids are the nullable columns here, so each gets an explicit
        // NULL instead of text when it has no value.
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
    }
}
