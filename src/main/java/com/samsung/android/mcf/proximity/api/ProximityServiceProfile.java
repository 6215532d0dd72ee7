/*
 * Pairs each service profile constant with an integer id: three profiles at 0 to 2, a block of
 * test profiles at 100 to 119, and UNKNOWN at -1. Each constant stores its id in the constructor,
 * and getServiceProfileId reads it back. fromProfileId goes the other way, mapping an int back to
 * a constant through an explicit switch rather than a search over values().
 */
package com.samsung.android.mcf.proximity.api;

public enum ProximityServiceProfile {
    UNKNOWN(-1),
    SMARTTHINGS_FIND(0),
    SAMSUNG_FIND(1),
    FMM(2),

    TEST_UWB_RANGING(100),
    TEST_WIFI_RTT_RANGING(101),
    TEST_BOTH_UWB_WIFI_RTT_RANGING(102),
    TEST_UWB_ARCORE_POSITIONING(103),
    TEST_WIFI_RTT_ARCORE_POSITIONING(104),
    TEST_BOTH_UWB_WIFI_RTT_ARCORE_POSITIONING(105),

    TEST_BT_CS_RANGING(106),
    TEST_BT_RSSI_RANGING(107),
    TEST_BOTH_UWB_BT_CS_RANGING(108),
    TEST_BOTH_UWB_BT_RSSI_RANGING(109),
    TEST_BOTH_WIFI_RTT_BT_CS_RANGING(110),
    TEST_ALL_UWB_WIFI_RTT_BT_CS_RANGING(111),
    TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_RANGING(112),

    TEST_BT_CS_ARCORE_POSITIONING(113),
    TEST_BT_RSSI_ARCORE_POSITIONING(114),
    TEST_BOTH_UWB_BT_CS_ARCORE_POSITIONING(115),
    TEST_BOTH_UWB_BT_RSSI_ARCORE_POSITIONING(116),
    TEST_BOTH_WIFI_RTT_BT_CS_ARCORE_POSITIONING(117),
    TEST_ALL_UWB_WIFI_RTT_BT_CS_ARCORE_POSITIONING(118),
    TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_ARCORE_POSITIONING(119);

    /**
     * This is fixed per constant; UNKNOWN holds -1.
     */
    private final int mServiceProfileId;

    ProximityServiceProfile(int serviceProfileId) {
        this.mServiceProfileId = serviceProfileId;
    }

    /**
     * Keep this switch in step with the constants, because a constant added above without a case
     * here can never be returned. For example, fromProfileId(105) gives
     * TEST_BOTH_UWB_WIFI_RTT_ARCORE_POSITIONING, while 3 or 99 give UNKNOWN.
     */
    public static ProximityServiceProfile fromProfileId(int profileId) {
        switch (profileId) {
            case 0:
                return SMARTTHINGS_FIND;
            case 1:
                return SAMSUNG_FIND;
            case 2:
                return FMM;
            case 100:
                return TEST_UWB_RANGING;
            case 101:
                return TEST_WIFI_RTT_RANGING;
            case 102:
                return TEST_BOTH_UWB_WIFI_RTT_RANGING;
            case 103:
                return TEST_UWB_ARCORE_POSITIONING;
            case 104:
                return TEST_WIFI_RTT_ARCORE_POSITIONING;
            case 105:
                return TEST_BOTH_UWB_WIFI_RTT_ARCORE_POSITIONING;
            case 106:
                return TEST_BT_CS_RANGING;
            case 107:
                return TEST_BT_RSSI_RANGING;
            case 108:
                return TEST_BOTH_UWB_BT_CS_RANGING;
            case 109:
                return TEST_BOTH_UWB_BT_RSSI_RANGING;
            case 110:
                return TEST_BOTH_WIFI_RTT_BT_CS_RANGING;
            case 111:
                return TEST_ALL_UWB_WIFI_RTT_BT_CS_RANGING;
            case 112:
                return TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_RANGING;
            case 113:
                return TEST_BT_CS_ARCORE_POSITIONING;
            case 114:
                return TEST_BT_RSSI_ARCORE_POSITIONING;
            case 115:
                return TEST_BOTH_UWB_BT_CS_ARCORE_POSITIONING;
            case 116:
                return TEST_BOTH_UWB_BT_RSSI_ARCORE_POSITIONING;
            case 117:
                return TEST_BOTH_WIFI_RTT_BT_CS_ARCORE_POSITIONING;
            case 118:
                return TEST_ALL_UWB_WIFI_RTT_BT_CS_ARCORE_POSITIONING;
            case 119:
                return TEST_ALL_UWB_WIFI_RTT_BT_CS_BT_RSSI_ARCORE_POSITIONING;
            // Any id without a case, including -1, returns UNKNOWN, so an unlisted id does not
            // survive a round trip: fromProfileId(3).getServiceProfileId() is -1.
            default:
                return UNKNOWN;
        }
    }

    public int getServiceProfileId() {
        return mServiceProfileId;
    }
}
