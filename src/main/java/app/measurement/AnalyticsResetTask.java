/*
 * Runs one of two jobs picked by the type given to the constructor. Type 0 stores durationMillis
 * through the l field of the runtime's e component and logs "Session timeout duration set". Any
 * other type logs a reset, restarts the tracker's clock values and clears or zeroes many
 * preference fields. It then queues a P0 job on the service client, records the disabled flag on
 * the holder and issues a final p1 call.
 */
package app.measurement;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsResetTask implements Runnable {
    // Type 0 sets the session timeout; any other type resets analytics data.
    public final int type;
    public final B0_2 target;
    public final long durationMillis;

    /**
     * Both switch branches assign the same fields, and a null target throws NullPointerException
     * here, before the task can run.
     */
    public AnalyticsResetTask(B0_2 target, long durationMillis, int type) {
        this.type = type;
        switch (type) {
            case 1:
                this.durationMillis = durationMillis;
                Objects.requireNonNull(target);
                this.target = target;
                break;
            default:
                this.durationMillis = durationMillis;
                Objects.requireNonNull(target);
                this.target = target;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The holder's b field must hold a b0_2, or this cast throws ClassCastException.
                b0_2 measurementRuntime = (b0_2) this.target.b;
                // Each component is passed to a static b0_2 call before its fields are read; the
                // same order repeats for f, tracker and preferences below.
                b0_2.e(measurementRuntime.e);
                Q sessionTimeout = measurementRuntime.e.l;
                long duration = this.durationMillis;
                sessionTimeout.b(duration);
                b0_2.g(measurementRuntime.f);
                measurementRuntime.f.n.b(duration, "Session timeout duration set");
                return;
            // Here durationMillis is stored into preferences.g, not used as a timeout.
            default:
                B0_2 holder = this.target;
                holder.l1();
                holder.m1();
                b0_2 measurementRuntime2 = (b0_2) holder.b;
                b0_2.g(measurementRuntime2.f);
                measurementRuntime2.f.n.a("Resetting analytics data (FE)");
                d1_2 tracker = measurementRuntime2.h;
                b0_2.f(tracker);
                tracker.l1();
                tracker.g.c.c();
                ((b0_2) tracker.g.d.b).k.getClass();
                // Calling getClass() on k throws NullPointerException when k is null. Both a and b
                // then receive the same elapsedRealtime reading, so they start out equal.
                tracker.g.b = tracker.g.a = SystemClock.elapsedRealtime();
                measurementRuntime2.l().q1();
                // The disabled flag is captured before the preferences are cleared, because it is
                // later written both through u1 and to holder.v.
                boolean disabled = !measurementRuntime2.a();
                b0_2.e(measurementRuntime2.e);
                S_2 preferences = measurementRuntime2.e;
                preferences.g.b(this.durationMillis);
                b0_2 preferencesRuntime = (b0_2) preferences.b;
                b0_2.e(preferencesRuntime.e);
                // TextUtils.isEmpty treats null and "" alike, so y is only written when it holds a
                // non-empty string.
                if (!TextUtils.isEmpty(preferencesRuntime.e.y.c())) {
                    preferences.y.d(null);
                }
                preferences.r.b(0L);
                preferences.s.b(0L);
                // The flag goes through u1 only when d.y1() returns false.
                if (!preferencesRuntime.d.y1()) {
                    preferences.u1(disabled);
                }
                preferences.z.d(null);
                preferences.C.b(0L);
                preferences.D.M(null);
                U0 serviceClient = measurementRuntime2.j();
                serviceClient.l1();
                serviceClient.m1();
                // Metadata is built with false before the x1 and p1 calls, then handed to a P0 of
                // kind 0 queued through z1.
                zzr appMetadata = serviceClient.B1(false);
                serviceClient.x1();
                ((b0_2) serviceClient.b).i().p1();
                serviceClient.z1(new P0(serviceClient, appMetadata, 0));
                b0_2.f(tracker);
                tracker.f.l();
                holder.v = disabled;
                measurementRuntime2.j().p1(new AtomicReference());
                return;
        }
    }
}
