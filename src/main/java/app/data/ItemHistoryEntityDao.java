/*
 * Declares item-history storage: bulk insert, oldest entry and per-device, per-date count and list
 * queries, a date-based delete, and three deleteHistory overloads that take a device id, a row id,
 * or nothing.
 */
package app.data;

import app.entity.ItemHistoryEntity;
import java.util.List;

/**
 * The ItemHistoryDaoImpl data access calls, as the database hands them out.
 */
public interface ItemHistoryEntityDao {
    void insertAll(final ItemHistoryEntity... history);
    ItemHistoryEntity getOldestHistory(final String deviceId);
    int getHistoryCount(final String deviceId, final long date);
    List<ItemHistoryEntity> getHistory(final String deviceId, final long date);
    void deleteOldHistory(final String deviceId, final long date);
    void deleteHistory(final String deviceId);
    void deleteHistory(final int id);
    void deleteHistory();
}
