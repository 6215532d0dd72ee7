package app.data;

import app.entity.BatteryInfo;

/**
 * Dispatches battery rows to NoticeDao_Impl-style lambdas by code. 0 updates; every other code
 * inserts.
 */
public final class BatteryInfoCallback implements tc.b_2 {
    public final BatteryInfo[] batteryInfoArray;
    public final BatteryInfoDao_Impl dao;
    public final int operation;

    public BatteryInfoCallback(BatteryInfoDao_Impl batteryInfoDao_Impl, BatteryInfo[] batteryInfoArr, int i) {
        this.operation = i;
        this.dao = batteryInfoDao_Impl;
        this.batteryInfoArray = batteryInfoArr;
    }

    @Override
    public final Object f(Object obj) {
        // Only 0 is checked, so any nonzero code, not just 1, takes the insert path.
        switch (operation) {
            case 0:
                return BatteryInfoDao_Impl.updateBatteryLambda(dao, batteryInfoArray, (d1.a) obj);
            default:
                return BatteryInfoDao_Impl.insertBatteryLambda(dao, batteryInfoArray, (d1.a) obj);
        }
    }
}
