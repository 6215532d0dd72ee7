/*
 * Serves heartbeat work for one store, built from the context and the given string, by submitting
 * HeartBeatTask instances to the executor: kind 0 produces the payload and kind 1 records an
 * entry.
 */
package heartbeat;

import B3.o_2;

import B4.p_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.H1_2;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatInfo, DelayedRequest {
    public final Executor executor;
    public final N4.a clock;
    public final p_2 store;
    public final Set tags;
    public final Context context;

    public HeartBeatController(Context context, String str, Set set, N4.a clock, Executor executor) {
        this.store = new p_2(new B4.g_2(1, context, str));
        this.tags = set;
        this.executor = executor;
        this.clock = clock;
        this.context = context;
    }

    public o_2 getHeartBeatsPayload() {
        boolean isUserUnlocked = C1.f.s(this.context);
        // If C1.f.s(context) is false, no task runs and H1_2.m gets an empty string instead.
        if (!isUserUnlocked) {
            return H1_2.m("");
        }
        return H1_2.i(this.executor, new HeartBeatTask(this, 0));
    }

    public void sendHeartBeats() {
        // Nothing is queued when tags is empty or C1.f.s(context) is false.
        if (this.tags.size() <= 0) {
            H1_2.m(null);
        } else if (!C1.f.s(this.context)) {
            H1_2.m(null);
        } else {
            H1_2.i(this.executor, new HeartBeatTask(this, 1));
        }
    }
}
