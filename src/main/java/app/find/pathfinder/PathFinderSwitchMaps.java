/*
 * Holds a static int table, $SwitchMap$pathfinderapi$DelayedRequest, that is filled when the class
 * loads. The published array is indexed by TrackingState ordinal and maps TRACKING, PAUSED and
 * STOPPED to 1, 2 and 3, leaving 0 for any other state.
 */
package app.find.pathfinder;

import com.google.ar.core.TrackingState;

import pathfinderapi.DelayedRequest;

public abstract class PathFinderSwitchMaps {

    public static final int[] $SwitchMap$pathfinderapi$DelayedRequest;

    static {
        int[] messageTypes = new int[DelayedRequest.values().length];
        try {
            messageTypes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DelayedRequest request = DelayedRequest.MCF;
            messageTypes[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            DelayedRequest request = DelayedRequest.MCF;
            messageTypes[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Each entry is set in its own try, so a constant missing from TrackingState at run time
        // leaves its slot at 0 instead of failing class initialization.
        int[] trackingStates = new int[TrackingState.values().length];
        try {
            trackingStates[TrackingState.TRACKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            trackingStates[TrackingState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            trackingStates[TrackingState.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$pathfinderapi$DelayedRequest = trackingStates;
    }
}
