// Stand-in for ARCore's com.google.ar.core.ArCoreApk (ARCore is not served by the registry).
// There is no AR camera on this host: checkAvailability answers from the package manager only,
// SUPPORTED_INSTALLED when the "Google Play Services for AR" package is installed, else
// SUPPORTED_NOT_INSTALLED (so the app offers its download popup).
package com.google.ar.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class ArCoreApk {
    private static final ArCoreApk INSTANCE = new ArCoreApk();

    public enum Availability {
        UNKNOWN_ERROR,
        UNKNOWN_CHECKING,
        UNKNOWN_TIMED_OUT,
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED,
        SUPPORTED_APK_TOO_OLD,
        SUPPORTED_INSTALLED
    }

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.ar.core", 0);
            return Availability.SUPPORTED_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return Availability.SUPPORTED_NOT_INSTALLED;
        }
    }
}
