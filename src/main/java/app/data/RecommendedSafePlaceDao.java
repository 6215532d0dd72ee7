package app.data;

import app.entity.RecommendedSafePlaceLocationEntity;
import java.util.List;

/**
 * Data access calls of the app database that RecommendedSafePlaceDaoImpl carries out.
 */
public interface RecommendedSafePlaceDao {
    void addRecommendedSafePlaceLocation(RecommendedSafePlaceLocationEntity... safePlaceLocation);
    void deleteRecommendedSafePlaceLocation(long time);
    List<RecommendedSafePlaceLocationEntity> getRecommendedSafePlaceLocation(String hashId);
}
