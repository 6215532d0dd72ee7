package app.data;

import app.entity.LocationEntity;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The location table's data access calls (LocalLocationDaoImpl), as the database hands them out.
 */
public interface ObtaZoMarker {
    void deleteLocation(List<String> deviceIds);
    Flow<List<LocationEntity>> getAllLocations();
    Flow<List<LocationEntity>> getLocations(List<String> deviceIds);
    void updateLocation(List<String> idsToRemove, LocationEntity... locations);
    void clearAndInsertLocations(LocationEntity... locations);
}
