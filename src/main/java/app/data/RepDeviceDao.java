package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.RepDevice;
import java.util.List;

/**
 * The RepDeviceDao_Impl data access calls, as the database hands them out.
 */
public interface RepDeviceDao {
    Flow getAllRepDevices();
    Flow getRepDevice(String userId);
    void deleteRepDevices(List<String> userIds);
    void insert(RepDevice repDevices);
    void insertAll(RepDevice... repDevices);
}
