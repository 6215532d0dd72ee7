package app.data;

import app.connection.EntityDeletionOrUpdateAdapter;
import app.entity.Place;
import d1.Resource;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes a geofencing row by placeId alone; the other fields of the Place are ignored.
 */
public final class GeofenceDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        return "DELETE FROM `geofencing` WHERE `placeId` = ?";
    }

    @Override
    public void bind(Resource resource, Object obj) {
        bind(resource, (Place) obj);
    }

    /**
     * Only the key is bound, so one placeholder matches the single ? in the query.
     */
    public void bind(Resource resource, Place place) {
        Intrinsics.checkNotNullParameter(resource, "statement");
        Intrinsics.checkNotNullParameter(place, "entity");
        resource.bindText(1, place.getPlaceId());
    }
}
