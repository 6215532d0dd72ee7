/*
 * Room delete adapter for the geofencing table. Each Place is removed by binding its placeId to
 * the single WHERE parameter.
 */
package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.entity.Place;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

public final class GeofenceDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `geofencing` WHERE `placeId` = ?";
    }

    @Override
    public void bind(SQLiteStatement resource, Object obj) {
        // Forwards the untyped adapter call to the Place overload; an argument that is not a Place
        // fails the cast.
        bind(resource, (Place) obj);
    }

    public void bind(SQLiteStatement resource, Place place) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(place, "entity");
        resource.bindText(1, place.getPlaceId());
    }
}
