/*
 * Builds, when the class loads, a table indexed by ARCore TrackingState ordinal: 1 for TRACKING, 2
 * for PAUSED, 3 for STOPPED, and 0 otherwise. ArFrameUpdateListener switches on these numbers; a
 * constant missing at run time leaves its slot at 0.
 */
package app.find.pathfinder;

import com.google.ar.core.TrackingState;

public abstract class TrackingStateSwitchMap {

    public static final int[] $SwitchMap$com$google$ar$core$TrackingState;

    static {
        int[] iArr = new int[TrackingState.values().length];
        try {
            iArr[TrackingState.TRACKING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[TrackingState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[TrackingState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$google$ar$core$TrackingState = iArr;
    }
}
