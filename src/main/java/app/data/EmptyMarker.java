package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.ObtaZo2;

/**
 * The ObtaZoDaoImpl data access calls, as the database hands them out.
 */
public interface EmptyMarker {
    void insert(ObtaZo2 entity);
    void insertAll(ObtaZo2... entities);
    void replaceAll(ObtaZo2... entities);
    void update(ObtaZo2 entity);
    void deleteAll();
    Flow getAll();
}
