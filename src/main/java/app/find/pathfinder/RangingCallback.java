/*
 * A CameraIdleListener whose invoke reports one of four failed operations, chosen by the kind
 * fixed at construction. It builds a failed task with HelperUtils.failedTask, hands that task and
 * the stored callback to y_2.w, and returns Unit. The two ring cases also log a warning first; the
 * ranging cases do not.
 */
package app.find.pathfinder;

import app.log.Logger2;

import app.util2.HelperUtils;

import core.Unit;

import callback.FindingOptionCallback;

import listener.CameraIdleListener;

public final class RangingCallback implements CameraIdleListener {
    public final int kind;
    public final FindingOptionCallback callback;

    public RangingCallback(FindingOptionCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // Reports a failed ranging or ring request to the waiting callback.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        FindingOptionCallback callback = this.callback;
        // Kind 0 is startRanging, 1 is startRing and 2 is stopRanging; any other value, negatives
        // included, falls to the stopRing branch.
        switch (kind) {
            case 0:
                androidx.recyclerview.widget.y_2.w(HelperUtils.failedTask("startRanging failed!"), callback);
                return unit;
            case 1:
                {
                    Logger2 logger = Logger2.INSTANCE;
                    // Only ring failures are logged, and the warning is written before the
                    // callback is given the failed task.
                    Logger2.logWarning("NearbyDeviceMcf", "startRing", "failed");
                    androidx.recyclerview.widget.y_2.w(HelperUtils.failedTask("startRing failed!"), callback);
                    return unit;
                }
            case 2:
                androidx.recyclerview.widget.y_2.w(HelperUtils.failedTask("stopRanging failed!"), callback);
                return unit;
            default:
                {
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.logWarning("NearbyDeviceMcf", "stopRing", "failed");
                    androidx.recyclerview.widget.y_2.w(HelperUtils.failedTask("stopRing failed!"), callback);
                    return unit;
                }
        }
    }
}
