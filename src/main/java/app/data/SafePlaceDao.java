package app.data;

/**
 * DAO interface for safe places.
 */
public interface SafePlaceDao {
}
