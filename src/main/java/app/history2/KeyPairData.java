/*
 * Holder fixing two DAOs at construction: a ManageDeviceDaoApi exposed as primaryKeys and a
 * BatteryInfoDao exposed as secondaryKeys.
 */
package app.history2;

import app.data.BatteryInfoDao;
import app.data.ManageDeviceDaoApi;

public final class KeyPairData {
    public final ManageDeviceDaoApi primaryKeys;
    public final BatteryInfoDao secondaryKeys;

    public KeyPairData(ManageDeviceDaoApi manageDeviceDaoApi, BatteryInfoDao batteryInfoDao) {
        this.primaryKeys = manageDeviceDaoApi;
        this.secondaryKeys = batteryInfoDao;
    }
}
