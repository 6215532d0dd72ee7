/*
 * Integer codes grouped by prefix into separate numeric ranges: initialisation results in the
 * 900s, stop or failure reasons in the 200s, service disconnect reasons in the 300s, and service
 * profiles at 0 to 2 plus test profiles from 100 to 119.
 */
package com.samsung.android.mcf.proximity.profile;

public final class ProximityProfile {
    /**
     * INIT_SUCCESS is 900 and the failures are 901 to 905; constants are listed alphabetically,
     * not by value.
     */
    public static final int INIT_FAIL_APP_ID_NOT_SUPPORTED = 903;
    public static final int INIT_FAIL_APP_PERMISSION_NOT_GRANTED = 905;
    public static final int INIT_FAIL_FEATURE_NOT_ENABLED = 901;
    public static final int INIT_FAIL_INVALID_PARAMETER = 904;
    public static final int INIT_FAIL_SETTING_NOT_ENABLED = 902;
    public static final int INIT_SUCCESS = 900;
    /**
     * Reasons run from 200 to 211, with REASON_UNCLASSIFIED at 200.
     */
    public static final int REASON_NO_DATA_RECEIVED = 208;
    public static final int REASON_OOB_MESSAGING_TX_FAILED = 204;
    public static final int REASON_OOB_RESPONSE_NOT_RECEIVED = 205;
    public static final int REASON_PEER_RANGING_SESSION_START_FAILED = 209;
    public static final int REASON_PEER_RANGING_SESSION_STOPPED = 210;
    public static final int REASON_PROVISIONING_FAILED = 207;
    public static final int REASON_RANGING_SESSION_START_FAILED = 202;
    public static final int REASON_RANGING_SESSION_STOPPED = 211;
    public static final int REASON_RANGING_SESSION_STOP_FAILED = 203;
    public static final int REASON_REQUESTED_BY_USER = 201;
    public static final int REASON_UNCLASSIFIED = 200;
    public static final int REASON_UWB_CONFIGURE_FAILED = 206;
    /**
     * SERVICE_DISCONNECT_REASON_NONE is 300, and the other disconnect reasons are 301 to 305.
     */
    public static final int SERVICE_DISCONNECT_REASON_BIND_SERVICE_FAIL = 302;
    public static final int SERVICE_DISCONNECT_REASON_INVALID_SERVICE_STATE = 304;
    public static final int SERVICE_DISCONNECT_REASON_NONE = 300;
    public static final int SERVICE_DISCONNECT_REASON_NULL_INTERFACE = 301;
    public static final int SERVICE_DISCONNECT_REASON_REGISTER_CALLBACK_FAIL = 303;
    public static final int SERVICE_DISCONNECT_REASON_UNSUPPORTED_SDK_VERSION = 305;
    /**
     * SERVICE_ID_NONE and SERVICE_PROFILE_UNKNOWN share the value -1, so a comparison cannot tell
     * them apart.
     */
    public static final int SERVICE_ID_NONE = -1;
    /**
     * These profile values do not equal the ProximityServiceId values of the same names:
     * SMARTTHINGS_FIND is 0 here but 1 there, and FMM is 2 here but 3 there, so the two sets
     * cannot stand in for each other.
     */
    public static final int SERVICE_PROFILE_FMM = 2;
    public static final int SERVICE_PROFILE_SAMSUNG_FIND = 1;
    public static final int SERVICE_PROFILE_SMARTTHINGS_FIND = 0;
    /**
     * Each test ARCORE_POSITIONING value is offset from its RANGING counterpart: by 3 for 100 to
     * 102, so UWB_RANGING 100 gives UWB_ARCORE_POSITIONING 103, and by 7 for 106 to 112, so
     * BT_CS_RANGING 106 gives BT_CS_ARCORE_POSITIONING 113.
     */
    public static final int SERVICE_PROFILE_TEST_ALL_UWB_WIFI_RTT_BT_CS_ARCORE_POSITIONING = 118;
    public static final int SERVICE_PROFILE_TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_ARCORE_POSITIONING = 119;
    public static final int SERVICE_PROFILE_TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_RANGING = 112;
    public static final int SERVICE_PROFILE_TEST_ALL_UWB_WIFI_RTT_BT_CS_RANGING = 111;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_BT_CS_ARCORE_POSITIONING = 115;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_BT_CS_RANGING = 108;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_BT_RSSI_ARCORE_POSITIONING = 116;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_BT_RSSI_RANGING = 109;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_WIFI_RTT_ARCORE_POSITIONING = 105;
    public static final int SERVICE_PROFILE_TEST_BOTH_UWB_WIFI_RTT_RANGING = 102;
    public static final int SERVICE_PROFILE_TEST_BOTH_WIFI_RTT_BT_CS_ARCORE_POSITIONING = 117;
    public static final int SERVICE_PROFILE_TEST_BOTH_WIFI_RTT_BT_CS_RANGING = 110;
    public static final int SERVICE_PROFILE_TEST_BT_CS_ARCORE_POSITIONING = 113;
    public static final int SERVICE_PROFILE_TEST_BT_CS_RANGING = 106;
    public static final int SERVICE_PROFILE_TEST_BT_RSSI_ARCORE_POSITIONING = 114;
    public static final int SERVICE_PROFILE_TEST_BT_RSSI_RANGING = 107;
    public static final int SERVICE_PROFILE_TEST_UWB_ARCORE_POSITIONING = 103;
    public static final int SERVICE_PROFILE_TEST_UWB_RANGING = 100;
    public static final int SERVICE_PROFILE_TEST_WIFI_RTT_ARCORE_POSITIONING = 104;
    public static final int SERVICE_PROFILE_TEST_WIFI_RTT_RANGING = 101;
    public static final int SERVICE_PROFILE_UNKNOWN = -1;
}
