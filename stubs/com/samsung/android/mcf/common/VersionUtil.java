// Stand-in for the maker's MCF SDK version helper (not served): only the members this app calls.
package com.samsung.android.mcf.common;

import android.os.Build;

public final class VersionUtil {
    private VersionUtil() {
    }

    public static int getBuildSDKVersion() {
        return Build.VERSION.SDK_INT;
    }
}
