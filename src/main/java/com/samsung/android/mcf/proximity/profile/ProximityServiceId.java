/*
 * Integer service identifiers with NONE as zero; these differ from ProximityProfile's service
 * profile values.
 */
package com.samsung.android.mcf.proximity.profile;

public class ProximityServiceId {
    public static final int FMM = 3;
    public static final int NONE = 0;
    public static final int SAMSUNG_FIND = 2;
    public static final int SMARTTHINGS_FIND = 1;
    public static final int TEST = 31;
}
