/*
 * Lists the three tracking states passed to setProximityARCoreTrackingState.
 */
package com.samsung.android.mcf.proximity.api;

public enum ProximityARCoreTrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
