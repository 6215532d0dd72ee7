/*
 * Timer task whose run body is chosen by kind, with payload cast to the matching type. It posts
 * ring animations and fragment work to the main looper, finishes RSSI setup for a NearbyDevice,
 * expires timed measurements, fires a delayed callback, or sends a GATT status message. Any
 * throwable from a branch, including checked JSON errors, is rethrown unchanged through
 * sneakyThrow.
 */
package app.nearby.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Set;
import java.util.TimerTask;

import org.json.JSONObject;

import app.allowdevice.ActionHandler;
import appconfig.AppConfig;
import app.locale.DelayedCallback;
import configtypes.ConfigSnapshot;
import app.find.dispatch.ProviderSwitch;
import app.finddevice.model.CommandAvailability;
import app.finddevice.model.DeviceFeature;
import app.find.nearby.NearbyDevice;
import app.find.nearby.TimedSignalHolder;
import app.find.pathfinder.NearbyDeviceMcf;
import tagdb.ObservableHolder;
import tasks.MainThreadTask;

public final class ScheduledTaskRunner extends TimerTask {
    public final int kind;
    public final Object payload;

    public ScheduledTaskRunner(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            boolean z = false;
            Object obj = this.payload;
            switch (i) {
                case 0: {
                    SearchState searchState = (SearchState) obj;
                    Context context = searchState.context;
                    ProgressRingView progressRingView = searchState.ringIndicator;
                    // Both indicator views must exist; if either is null, the tick does nothing
                    // and ringCount keeps its previous value.
                    if (progressRingView != null) {
                        ProgressRingView progressRingView2 = searchState.ledIndicator;
                        if (progressRingView2 != null) {
                            int blinkCount = searchState.blinkCount;
                            // A start value of 0 is passed on as the flag that makes the finished
                            // animation cancel the scan timer.
                            if (blinkCount == 0) {
                                z = true;
                            }
                            // The signal distance is truncated toward zero, so 3.9 becomes 3, and
                            // only a changed whole value posts a new animation.
                            searchState.ringCount = (int) searchState.signalDistance;
                            if (blinkCount != searchState.ringCount) {
                                new Handler(Looper.getMainLooper()).post(new ProgressAnimationStarter(searchState, progressRingView, progressRingView2, z));
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    SearchNearbyFragment searchNearbyFragment = (SearchNearbyFragment) obj;
                    // The fragment work is posted to the main looper as MainThreadTask variant 2
                    // rather than run on the timer thread.
                    new Handler(Looper.getMainLooper()).post(new MainThreadTask(searchNearbyFragment, 2));
                    return;
                }
                case 2: {
                    NearbyDevice nearbyDevice = (NearbyDevice) obj;
                    Set set = nearbyDevice.featureSet;
                    // Motion and LED listeners are registered only for features the device
                    // reports. A null feature set registers neither, but the timer is still
                    // cleared and DEFAULT is still published.
                    if (set != null) {
                        if (set.contains(DeviceFeature.Accelerometer)) {
                            nearbyDevice.registerMotionDetectionListener();
                        }
                        if (set.contains(DeviceFeature.Led)) {
                            nearbyDevice.registerLedListener();
                        }
                    }
                    nearbyDevice.rssiTimer = null;
                    nearbyDevice.rssiMonitorFlow.j(CommandAvailability.DEFAULT);
                    return;
                }
                case 3: {
                    TimedSignalHolder timedSignalHolder = (TimedSignalHolder) obj;
                    // Timer and measurement are cleared before the mediator receives
                    // Integer.MAX_VALUE, so the holder is already reset when that value is
                    // delivered.
                    timedSignalHolder.timer = null;
                    timedSignalHolder.measurement = null;
                    timedSignalHolder.mediator.i(Integer.MAX_VALUE);
                    return;
                }
                case 4: {
                    DelayedCallback delayedCallback = (DelayedCallback) obj;
                    // The callback receives its own DelayedCallback holder as the argument.
                    delayedCallback.callback.handle(delayedCallback);
                    return;
                }
                case 5: {
                    NearbyDeviceMcf nearbyDeviceMcf = (NearbyDeviceMcf) obj;
                    nearbyDeviceMcf.getClass();
                    JSONObject jSONObject = new JSONObject();
                    // The ID is the milliseconds since boot, not counting deep sleep, as a decimal
                    // string. It differs between messages unless two are built in the same
                    // millisecond.
                    jSONObject.put("ID", String.valueOf(SystemClock.uptimeMillis()));
                    ConfigSnapshot snapshot = AppConfig.current;
                    jSONObject.put("O", "OL");
                    nearbyDeviceMcf.sendGattMessage(jSONObject, 0, new ActionHandler(nearbyDeviceMcf, 20), new ProviderSwitch(nearbyDeviceMcf, 27));
                    return;
                }
                default: {
                    ObservableHolder observableHolder = (ObservableHolder) obj;
                    // Same reset as kind 3, applied to an ObservableHolder: clear timer and
                    // measurement, then push Integer.MAX_VALUE.
                    observableHolder.timer = null;
                    observableHolder.measurement = null;
                    ((androidx.lifecycle.M_2) observableHolder.mediator).i(Integer.MAX_VALUE);
                    return;
                }
            }
        } catch (Throwable th) {
            // If a java.util.Timer runs this task, an exception escaping here ends that timer's
            // thread, and later scheduling on that timer fails.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
