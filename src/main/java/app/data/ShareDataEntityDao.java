package app.data;

import app.entity.ShareDataEntity;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.flow.Flow;

/**
 * The ShareDataDao data access calls, as the database hands them out.
 */
public interface ShareDataEntityDao {
    void delete(String fromUserId, String toUserId);
    void deleteAll();
    Flow getAllShareData();
    ShareDataEntity getUserShareData(String fromUserId, String toUserId);
    void insert(ShareDataEntity shareData);
    void updateShareDataList(ShareDataEntity... shareDataList);
}
