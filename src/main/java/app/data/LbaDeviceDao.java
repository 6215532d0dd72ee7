package app.data;

import app.entity.LbaDeviceEntity;
import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * The LbaDeviceDaoImpl data access calls, as the database hands them out.
 */
public interface LbaDeviceDao {
    void clearAndInsertLbaDevices(LbaDeviceEntity... lbaDevices);
    void deleteAllLbaDevices();
    void deleteLbaDevices(List<String> hashIds);
    Flow getLbaDevices();
    void insertLbaDevices(LbaDeviceEntity... lbaDevices);
}
