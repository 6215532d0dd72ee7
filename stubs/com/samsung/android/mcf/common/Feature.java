// Stand-in for the maker's MCF SDK feature checks (not served): only the members this app calls.
package com.samsung.android.mcf.common;

import android.bluetooth.BluetoothAdapter;

public final class Feature {
    public static final int NOT_SUPPORTED = -2;

    private Feature() {
    }

    /**
     * The MCF system service is another app; this host has none, unless a run or test that gives an
     * MCF service stand-in (a McfSubscriber) sets this.
     */
    public static volatile boolean mcfServicePresent = false;

    public static boolean isMcfFeatureEnabled() {
        return mcfServicePresent;
    }

    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public static boolean isSupportFeature(McfSdkFeature feature) {
        return isMcfFeatureEnabled();
    }

    public static boolean supportUWBRanging(String caller) {
        return isMcfFeatureEnabled();
    }
}
