/*
 * Integer codes for a kind of device, with NONE as zero.
 */
package com.samsung.android.mcf.proximity.profile;

public class ProximityDevice {
    public static final int NONE = 0;
    public static final int PHONE = 1;
    public static final int THINGS = 2;
}
