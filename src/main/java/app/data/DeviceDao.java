/*
 * Declares the reads and writes of the device table. Single lookups return rows or a feature value
 * at once, while getDevicesFlow and getSupportFeaturesAsFlow return flows for callers to collect.
 */
package app.data;

import app.entity.LocalDeviceEntity;
import kotlinx.coroutines.flow.Flow;
import java.util.List;

/**
 * Data access calls of the app database that DeviceDaoImpl carries out.
 */
public interface DeviceDao {
    void insert(LocalDeviceEntity device);
    void insertAll(LocalDeviceEntity... devices);
    void deleteAllDevices();
    void deleteDevice(String deviceId);
    void deleteDevices(List<String> deviceId);
    void updateSupportFeature(String deviceId, int supportFeatures);
    /**
     * DeviceDaoDefaultImpls runs this as deleteDevices and then insertAll, so an id given in both
     * arguments ends with the new row.
     */
    void updateDevices(List<String> idsToRemove, LocalDeviceEntity... devicesToUpdate);
    Flow getDevicesFlow();
    LocalDeviceEntity getDevice(String deviceId);
    List<LocalDeviceEntity> getDevices();
    List<LocalDeviceEntity> getDevicesWithUserId(String userId);
    List<LocalDeviceEntity> getDevicesWithModelId(String modelId);
    int getSupportFeatures(String deviceId);
    Flow getSupportFeaturesAsFlow(String deviceId);
}
