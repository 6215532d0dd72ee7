/*
 * Replaces the stored battery rows for one device. It deletes by the hash id of the first element,
 * then inserts a copy of every element passed.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import app.entity.BatteryInfo;
import java.util.Arrays;

public abstract class BatteryInfoUpdater {
    public static void updateBatteryInfo(BatteryInfoEntityDao $this$updateBatteryInfo, BatteryInfo... batteryInfo) {
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        // An empty array throws ArrayIndexOutOfBoundsException here, before anything is deleted.
        String deviceId = batteryInfo[0].getHashId();
        BatteryInfoDao_Impl this_ = (BatteryInfoDao_Impl) $this$updateBatteryInfo;
        this_.deleteBatteryInfo(deviceId);
        this_.insertBatteryInfo(Arrays.copyOf(batteryInfo, batteryInfo.length));
    }
}
