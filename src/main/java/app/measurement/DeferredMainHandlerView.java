/*
 * Runtime component that owns an init callback, a pending task and a timeout task, all built
 * around this instance, plus a main-looper handler created on first use. It reports itself as
 * never enabled.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.H_2;
import sharing.RemoteConsentPendingDataMapContinuation;
import app.find.support.RingStateCallback;

public final class DeferredMainHandlerView extends RuntimeComponent {
    public final RingStateCallback initRunnable;
    public final PendingTask pendingTask;
    public final RemoteConsentPendingDataMapContinuation timeoutTask;
    public boolean enabled = true;
    public H_2 mainHandler;

    public DeferredMainHandlerView(MeasurementRuntime measurementRuntime) {
        super(measurementRuntime);
        this.initRunnable = new RingStateCallback(this, 14);
        this.pendingTask = new PendingTask(this);
        this.timeoutTask = new RemoteConsentPendingDataMapContinuation(this);
    }

    /**
     * Returns false unconditionally, whatever the enabled field holds.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    // Lazily creates the handler bound to the main looper.
    public final void ensureMainHandler() {
        // The ready check runs on every call, even when the handler already exists.
        checkReady();
        if (this.mainHandler == null) {
            this.mainHandler = new H_2(Looper.getMainLooper(), 0);
        }
    }
}
