/*
 * Posts one runnable after a delay on a handler tied to the main looper. scheduleDelayed cancels
 * any pending post first and records the scheduling time. cancel resets scheduledAt to 0, which
 * marks that nothing is pending.
 */
package app.measurement;

import android.os.Handler;

import com.google.android.gms.internal.measurement.H_2;
import com.google.ar.sceneform.rendering.r_2;

import common.Preconditions;

public abstract class DelayedTaskScheduler {
    public static volatile H_2 handler;
    public final ServiceContainer components;
    public final r_2 postRunnable;
    public volatile long scheduledAt;

    public DelayedTaskScheduler(ServiceContainer serviceContainer) {
        Preconditions.checkNotNull(serviceContainer);
        this.components = serviceContainer;
        this.postRunnable = new r_2(4, this, serviceContainer);
    }

    public final void cancel() {
        this.scheduledAt = 0;
        this.getHandler().removeCallbacks(this.postRunnable);
    }

    // Lazily creates one handler on the main looper, shared by all schedulers.
    public final Handler getHandler() {
        H_2 current;
        // The volatile read lets callers skip the lock once the handler exists. The check is
        // repeated under the lock so that two threads can't each create a handler.
        if (DelayedTaskScheduler.handler != null) {
            return DelayedTaskScheduler.handler;
        }
        synchronized (DelayedTaskScheduler.class) {
            if (DelayedTaskScheduler.handler == null) {
                DelayedTaskScheduler.handler = new H_2(this.components.getContext().getMainLooper(), 0);
            }
            current = DelayedTaskScheduler.handler;
        }
        return current;
    }

    public final void scheduleDelayed(long j) {
        // Cancelling first means repeated calls replace the pending post rather than stacking
        // posts.
        this.cancel();
        // A negative delay only cancels, so scheduledAt stays 0.
        if (j >= 0) {
            this.components.getClock().getClass();
            this.scheduledAt = System.currentTimeMillis();
            // postDelayed returns false when the post fails, and the requested delay is then
            // logged as an error.
            if (!this.getHandler().postDelayed(this.postRunnable, j)) {
                this.components.getLogger().errorLog.log(j, "Failed to schedule delayed post. time");
            }
        }
    }

    public abstract void run();
}
