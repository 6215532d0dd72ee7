/*
 * Adapts the C0_2 interface onto a k0_2 service: each call wraps its arguments, together with the
 * service itself, in a task object and hands it to the service's a method. Void methods return as
 * soon as the task is handed over. Lookups first create a fresh I_2 reply holder and put it inside
 * the task. They then call the holder's d method with a per-method bound and pass what it returns,
 * with the expected class, to I_2.e. Where that yields null, the list, map, int and long lookups
 * substitute an empty list, an empty map, 25 or a generated long, while the String lookups pass
 * the result through. The only state touched directly is the service's c counter, used by g.
 */
package analytics.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.X_2;
import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.k0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.measurement.C0_2;

/**
 * Forwards each call as a task to the k0_2 service; lookups wait a bounded time
 * for the reply and fall back to a default when none arrives.
 */
public final class MeasurementBridge implements C0_2 {
    /**
     * Every method reads this one service; it is final, so a bridge never switches to another
     * service.
     */
    public final k0_2 service;

    public MeasurementBridge(k0_2 service) {
        this.service = service;
    }

    @Override
    public final void e(String value) {
        k0_2 target = this.service;
        // e and f build the same b0_2 task and differ only in its last argument, 1 here and 0 in
        // f; neither waits for a reply.
        target.a(new b0_2(target, value, 1));
    }

    @Override
    public final String b() {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        // b, l, k, c and g all build a d0_2 task from the same service and holder, differing only
        // in the last int (3, 0, 1, 4 and 2).
        target.a(new d0_2(target, reply, 3));
        // d gets 500L here; k uses a much shorter 50L, i and m 5000L, and j 10000L.
        return (String) I_2.e(reply.d(500L), String.class);
    }

    @Override
    public final List i(String first, String second) {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new Z_2(target, first, second, reply));
        List list = (List) I_2.e(reply.d(5000L), List.class);
        if (list == null) {
            // The fallback is the shared immutable Collections.EMPTY_LIST, so callers must not add
            // to it.
            return Collections.EMPTY_LIST;
        }
        return list;
    }

    @Override
    public final String l() {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new d0_2(target, reply, 0));
        return (String) I_2.e(reply.d(500L), String.class);
    }

    @Override
    public final String k() {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new d0_2(target, reply, 1));
        return (String) I_2.e(reply.d(50L), String.class);
    }

    @Override
    public final String c() {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new d0_2(target, reply, 4));
        return (String) I_2.e(reply.d(500L), String.class);
    }

    @Override
    public final int j(String value) {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new a0_2(target, value, reply, 1));
        Integer num = (Integer) I_2.e(reply.d(10000L), Integer.class);
        if (num == null) {
            // 25 is returned whenever the reply yields no Integer.
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final Map m(String first, String second, boolean flag) {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new f0_2(target, first, second, flag, reply));
        BaseBundle bundle = reply.d(5000L);
        // A null bundle and an empty one both give Collections.EMPTY_MAP, which cannot be
        // modified.
        if (bundle != null && bundle.size() != 0) {
            int size = bundle.size();
            HashMap hashMap = new HashMap(size);
            // Only Double, Long and String values are copied over.
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Values of other types, such as Integer, Boolean or a nested Bundle, are dropped,
                // so the map can hold fewer entries than bundle.size().
                if (value instanceof Double ? true : value instanceof Long ? true : value instanceof String) {
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        return Collections.EMPTY_MAP;
    }

    @Override
    public final void a(String first, String second, Bundle bundle) {
        k0_2 target = this.service;
        // a and h send the same Y_2 task, with a trailing 1 here and 0 in h; the bundle is passed
        // on as given.
        target.a(new Y_2(target, first, second, bundle, 1));
    }

    @Override
    public final void h(String first, String second, Bundle bundle) {
        k0_2 target = this.service;
        target.a(new Y_2(target, first, second, bundle, 0));
    }

    @Override
    public final void d(Bundle bundle) {
        k0_2 target = this.service;
        target.a(new X_2(target, bundle, 1));
    }

    @Override
    public final void f(String value) {
        k0_2 target = this.service;
        target.a(new b0_2(target, value, 0));
    }

    @Override
    public final long g() {
        I_2 reply = new I_2();
        k0_2 target = this.service;
        target.a(new d0_2(target, reply, 2));
        Long l = (Long) I_2.e(reply.d(500L), Long.class);
        if (l == null) {
            // No reply in time: fall back to a locally generated value.
            long nanoTime = System.nanoTime() ^ System.currentTimeMillis();
            // The counter lives on the shared service and is bumped before use, so back-to-back
            // fallbacks add different offsets: with c at 0 the first adds 1 and the next 2. The
            // long addition wraps on overflow.
            int i = target.c + 1;
            target.c = i;
            return new Random(nanoTime).nextLong() + i;
        }
        return l.longValue();
    }
}
