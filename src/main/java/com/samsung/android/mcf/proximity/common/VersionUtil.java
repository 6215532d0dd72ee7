/*
 * Reports version numbers and whether the device has any ranging hardware the service can use.
 * isSupported returns true as soon as one of three checks passes, tried in this order: BLE channel
 * sounding on API 36 or later, Wi-Fi Aware together with Wi-Fi RTT, then UWB on API 34 or later.
 * Each check asks the package manager for system features.
 */
package com.samsung.android.mcf.proximity.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtil {

    private static final String TAG = "VersionUtil";
    static final String PACKAGE_NAME_MCF_CONTINUITY = "com.samsung.android.mcfds";

    /**
     * Returns the long version code of the service package, or -1 if that package is not installed
     * or yields no info.
     */
    public static long getServiceVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_NAME_MCF_CONTINUITY, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                return packageInfo.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            DLog.w(TAG, "getServiceVersionCode", "NameNotFoundException " + e.getMessage());
        }
        return -1;
    }

    /**
     * A fixed constant that does not depend on the device.
     */
    public static int getSDKVersionCode() {
        return 40000;
    }

    private static boolean isSupportBleCs(Context context) {
        // On API levels below 36 this check is skipped and reports no support.
        if (Build.VERSION.SDK_INT >= 36 /* BAKLAVA */) {
            return context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le.channel_sounding");
        }
        return false;
    }

    private static boolean isSupportWifiRtt(Context context) {
        // Both features must be present; either one alone is not enough.
        return context.getPackageManager().hasSystemFeature("android.hardware.wifi.aware")
                && context.getPackageManager().hasSystemFeature("android.hardware.wifi.rtt");
    }

    private static boolean isSupportUwb(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return context.getPackageManager().hasSystemFeature("android.hardware.uwb");
        } else {
            return false;
        }
    }

    public static boolean isSupported(Context context) {
        boolean result = isSupportBleCs(context) || isSupportWifiRtt(context) || isSupportUwb(context);
        DLog.i(TAG, "isSupported", String.valueOf(result));
        return result;
    }
}
