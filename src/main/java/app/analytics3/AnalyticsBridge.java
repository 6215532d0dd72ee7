/*
 * Filters analytics events and forwards what passes to the measurement host held by the
 * PermissionDialogController given to the constructor. logEvent drops an event when "fcm" is among
 * the reserved origins, when the origin is a reserved event name, or when the bundle holds any
 * reserved parameter key. A "_cmp" origin gets a "_cis" entry added to the bundle. The event is
 * then posted to the host as a Y_2.
 */
package app.analytics3;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.k0_2;

import app.permission.PermissionDialogController;

import collect.ReservedNameList;

import common.PreconditionChecks;

import java.util.concurrent.ConcurrentHashMap;

import reserved.ReservedEventNames;

public final class AnalyticsBridge implements AnalyticsApi {
    /**
     * Volatile, so a value written by one thread is seen by readers on other threads.
     */
    public static volatile AnalyticsBridge instance;
    /**
     * Supplies the host that logEvent posts to; its host field is cast to k0_2 on each call.
     */
    public final PermissionDialogController measurement;

    public AnalyticsBridge(PermissionDialogController measurement) {
        PreconditionChecks.checkNotNull(measurement);
        this.measurement = measurement;
        new ConcurrentHashMap<>();
    }

    /** Forwards the event with the "fcm" origin unless it is blocked or carries a reserved parameter. */
    public final void logEvent(Bundle bundle, String origin) {
        // Both name checks run before any bundle key is read, so a blocked origin returns without
        // touching the bundle.
        if (!ReservedEventNames.origins.contains("fcm") && !ReservedEventNames.eventNames.contains(origin)) {
            ReservedNameList reservedNameList = ReservedEventNames.paramNames;
            int size = reservedNameList.size;
            // One matching key is enough to drop the whole event, with nothing posted.
            for (int i = 0; i < size; i++) {
                if (bundle.containsKey((String) reservedNameList.get(i))) {
                    return;
                }
            }
            // The checks inside repeat the outer ones before the bundle is changed.
            if ("_cmp".equals(origin)) {
                if (ReservedEventNames.origins.contains("fcm")) {
                    return;
                }
                ReservedNameList reservedNameList2 = ReservedEventNames.paramNames;
                int size2 = reservedNameList2.size;
                for (int i2 = 0; i2 < size2; i2++) {
                    if (bundle.containsKey((String) reservedNameList2.get(i2))) {
                        return;
                    }
                }
                // Writes into the caller's own bundle, so the caller sees the added "_cis" key
                // afterwards.
                bundle.putString("_cis", "fcm_integration");
            }
            // The Y_2 is built from the host, "fcm", the origin, the bundle and 1, then passed to
            // host.a.
            k0_2 host = (k0_2) this.measurement.host;
            host.a(new Y_2(host, "fcm", origin, bundle, 1));
        }
    }
}
