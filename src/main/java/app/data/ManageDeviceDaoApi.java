package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.ManageItemEntity;

/**
 * The ManageItemDao data access calls, as the database hands them out.
 */
public interface ManageDeviceDaoApi {
    void delete();
    Flow getFavorite();
    void insert(ManageItemEntity... favorite);
    void saveFavorite(ManageItemEntity... manageItemData);
}
