package com.samsung.android.mcf;

/**
 * This class is used to provide All Mcf Service types.
 */

public class McfServiceType {
    /**
     * SERVICE_ID_NONE means no service.
     */
    public static final int SERVICE_ID_NONE = 0;
    /**
     * SERVICE_ID_INSTANT_SESSION is used for Instant Play Service type.
     */
    public static final int SERVICE_ID_INSTANT_SESSION = 1;
    /**
     * SERVICE_ID_INSYNC is used for Screen Mirroring Service type.
     */
    public static final int SERVICE_ID_INSYNC = 1 << 1;

    /**
     * SERVICE_ID_WIFI_SHARE is used for Wi-Fi Share Service type.
     */
    public static final int SERVICE_ID_WIFI_SHARE = 1 << 2;

    /**
     * SERVICE_ID_ST_PLUGIN_AND_FIND_MY is used for Seamless Transfer Plugin & Find my
     * Service type.
     */
    public static final int SERVICE_ID_ST_PLUGIN_AND_FIND_MY = 17;

    /**
     * SERVICE_ID_BLE_DELEGATION is used for BLE Delegation Service type.
     */
    public static final int SERVICE_ID_BLE_DELEGATION = 33;

    /**
     * SERVICE_ID_FIND_MY is used for Find myService type.
     */
    public static final int SERVICE_ID_FIND_MY = 34;

    /**
     * SERVICE_ID_DEX is used for Dex Service type.
     */
    public static final int SERVICE_ID_DEX = 35;

    /**
     * SERVICE_ID_GATE_READER is used for Gate Reader Service type.
     */
    public static final int SERVICE_ID_GATE_READER = 36;

    /**
     * SERVICE_ID_SMCF is used for SMCF Service type.
     */
    public static final int SERVICE_ID_SMCF = 37;

    /**
     * SERVICE_ID_SMART_VIEW is used for SMart View Service type.
     */
    public static final int SERVICE_ID_SMART_VIEW = 38;

    /**
     * SERVICE_ID_CALL_UI is used for SMart Call UI Service type.
     */
    public static final int SERVICE_ID_CALL_UI = 39;

    /**
     * SERVICE_ID_AR is used for Augmented Reality type.
     */
    public static final int SERVICE_ID_AR = 40;

    /**
     * SERVICE_ID_ESIM_TRANSFER is used for esim transfer service type.
     */
    public static final int SERVICE_ID_ESIM_TRANSFER = 41;

    /**
     * SERVICE_ID_ASSOCIATED service id is used for Associated action.
     */
    public static final int SERVICE_ID_ASSOCIATED = 1 << 15;

    /**
     * SERVICE_ID_LAST is used for Last Service type.
     */
    public static final int SERVICE_ID_LAST = SERVICE_ID_ASSOCIATED;
}
