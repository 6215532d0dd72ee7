/*
 * Ranging technology codes: each single technology is its own bit, and ALL is 255, with every low
 * eight bits set.
 */
package com.samsung.android.mcf.proximity.profile;

public final class ProximityTechnology {
    public static final int ALL = 255;
    public static final int BT_CS = 4;
    public static final int BT_RSSI = 8;
    public static final int NONE = 0;
    public static final int UWB = 1;
    public static final int WIFI_RTT = 2;
}
