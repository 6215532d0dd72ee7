package app.data;

import app.entity.BatteryInfo;
import java.util.List;

/**
 * Data access calls of the app database that BatteryInfoDao_Impl carries out.
 */
public interface BatteryInfoEntityDao {
    void insertBatteryInfo(BatteryInfo... batteryInfo);
    void updateBatteryInfo(BatteryInfo... batteryInfo);
    List<BatteryInfo> getBatteryInfo(String hashId);
    void deleteBatteryInfo(String hashId);
    void deleteAllBatteryInfo();
}
