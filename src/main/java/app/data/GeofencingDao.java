package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.Place;
import java.util.List;

/**
 * Data access calls of the app database that GeofencingDao_Impl carries out.
 */
public interface GeofencingDao {
    long insert(Place geofencing);
    void insert(Place... geofencing);
    void delete(Place... geofencing);
    void update(Place geofencing);
    Flow getAll();
    Place get(String placeId);
    int delete(List<String> placeIds);
}
