/*
 * A timer task that resends one GATT message for a NearbyDeviceMcf. When it runs, it calls
 * sendGattMessage with the same payload and callbacks and one fewer retry, so a task made with 3
 * resends with 2. It acts only while the device still has proximity or ranging started; a retry
 * that fires after both have stopped does nothing.
 */
package app.find.pathfinder;

import java.util.TimerTask;

import org.json.JSONObject;

import callbacks.CameraChangeListener;
import callbacks.CameraIdleListener;

public final class RetryTask extends TimerTask {
    public final CameraChangeListener callback;
    public final CameraIdleListener errorCallback;
    public final JSONObject payload;
    public final int retriesLeft;
    public final NearbyDeviceMcf this$0;

    public RetryTask(NearbyDeviceMcf nearbyDeviceMcf, JSONObject payload, int retries, CameraChangeListener cameraChangeListener, CameraIdleListener cameraIdleListener) {
        this.this$0 = nearbyDeviceMcf;
        this.payload = payload;
        this.retriesLeft = retries;
        this.callback = cameraChangeListener;
        this.errorCallback = cameraIdleListener;
    }

    @Override
    public final void run() {
        if (this.this$0.proximityStarted || this.this$0.rangingStarted) {
            this.this$0.sendGattMessage(this.payload, this.retriesLeft - 1, this.callback, this.errorCallback);
        }
    }
}
