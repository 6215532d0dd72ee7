/*
 * Declares the reads and writes of device share requests: three getters return flows, two of them
 * filtered by a user id, and delete needs the sender, receiver and device ids together.
 */
package app.data;

import app.entity.LocationShareRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * Data access calls of the app database that DeviceShareDataDaoImpl carries out.
 */
public interface DeviceShareDataEntityDao {
    void delete(String fromUserId, String toUserId, String deviceId);
    Flow getAllDeviceShareData();
    Flow getAllDeviceShareDataFromMe(String userId);
    Flow getAllDeviceShareDataToMe(String userId);
    void insert(LocationShareRequest shareData);
    void updateDeviceShareDataList(LocationShareRequest... shareDataList);
    void updateDeviceShareLocationOption(String did, String uid, int locationShare);
}
