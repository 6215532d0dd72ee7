package com.samsung.android.mcf.proximity;

import android.content.Context;

import com.samsung.android.mcf.proximity.api.ProximityAdapter;
import com.samsung.android.mcf.proximity.common.VersionUtil;
import com.samsung.android.mcf.proximity.impl.ProximityAdapterImpl;

/**
 * Only static delegating methods; this class holds no state of its own.
 */
public class ProximityManager {

    /**
     * Returns the entry point for the Proximity API
     *
     * @return the ProximityAdapter
     */
    public static ProximityAdapter getProximityAdapter() {
        return ProximityAdapterImpl.getInstance();
    }

    /**
     * Returns the MCF SDK version code.
     *
     * @return MCF SDK version code
     */
    public static int getSDKVersionCode() {
        // The SDK version takes no Context and is an int. The service version is looked up through
        // a Context and returned as a long.
        return VersionUtil.getSDKVersionCode();
    }

    /**
     * Returns the MCF Service version code.
     *
     * @return MCF Service version code
     */
    public static long getServiceVersionCode(Context context) {
        return VersionUtil.getServiceVersionCode(context);
    }

    /**
     * Check if MCF is supported or not.
     *
     * @return return true if supported, return false if not supported.
     */
    public static boolean isSupported(Context context) {
        // Support is checked through a Context, so the result depends on the device it runs on.
        return VersionUtil.isSupported(context);
    }

}
