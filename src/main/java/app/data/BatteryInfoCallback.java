/*
 * Is the Function1 the transaction runner calls with a SQLiteConnection. With operation 0 it sends
 * the captured array and DAO to updateBatteryLambda. Any other value sends them to
 * insertBatteryLambda.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import app.entity.BatteryInfo;

public final class BatteryInfoCallback implements Function1 {
    public final BatteryInfo[] batteryInfoArray;
    public final BatteryInfoDao_Impl dao;
    public final int operation;

    public BatteryInfoCallback(BatteryInfoDao_Impl batteryInfoDao_Impl, BatteryInfo[] batteryInfoArr, int i) {
        this.operation = i;
        this.dao = batteryInfoDao_Impl;
        this.batteryInfoArray = batteryInfoArr;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (operation) {
            case 0:
                return BatteryInfoDao_Impl.updateBatteryLambda(dao, batteryInfoArray, (SQLiteConnection) obj);
            default:
                return BatteryInfoDao_Impl.insertBatteryLambda(dao, batteryInfoArray, (SQLiteConnection) obj);
        }
    }
}
