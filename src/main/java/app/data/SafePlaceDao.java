package app.data;

import app.entity.SafePlaceEntity;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

/**
 * The SafePlaceDaoImpl data access calls, as the database hands them out.
 */
public interface SafePlaceDao {
    void clearAndInsertSafePlaces(SafePlaceEntity... safePlaces);
    void deleteAllSafePlaces();
    void deleteSafePlaces(List<String> placeId);
    Flow getSafePlaces();
    void insertSafePlace(SafePlaceEntity... safePlaces);
}
