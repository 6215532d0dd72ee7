package app.data;

import app.entity.HistoryEntry;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access calls of the app database that HistoryDao carries out.
 */
public interface HistoryEntityDao {
    void deleteAllHistory();
    void deleteHistory(long timeStamp);
    Flow getAllHistory();
    void insert(HistoryEntry history);
}
