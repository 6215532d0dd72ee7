package app.data;

import app.entity.ManageDeviceEntity;
import androidx.sqlite.SQLiteConnection;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

/**
 * The ManageDeviceDao data access calls, as the database hands them out.
 */
public interface DeviceFavoriteDao {
    void delete();
    void deleteDeviceOrder(String did);
    void deleteDeviceOrderList(List<String> deviceIds);
    Flow getFavorite();
    List<ManageDeviceEntity> getFavoriteList();
    void insert(ManageDeviceEntity... favorite);
    void saveFavorite(ManageDeviceEntity... manageDeviceData);
}
