/*
 * Declares the operations on shared item records: Flow lookups of data shared from or to a user,
 * inserts, list updates, and deletes of one record or of all.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.ItemShareDataEntity;
import java.util.List;

/**
 * The ItemShareDataDaoImpl data access calls, as the database hands them out.
 */
public interface ItemShareDataDaoBase {
    /**
     * The record to remove is identified by sender, receiver and device together.
     */
    void delete(String fromUserId, String toUserId, String deviceId);
    void deleteAll();
    void deleteAllThenUpdateItemShareDataList(List<ItemShareDataEntity> deviceShareDataList);
    Flow getAllItemShareDataFromMe(String userId);
    Flow getAllItemShareDataToMe(String userId);
    void insert(ItemShareDataEntity shareData);
    void updateItemShareDataList(ItemShareDataEntity... shareDataList);
}
