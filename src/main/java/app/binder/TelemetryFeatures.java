/*
 * Holds one version-1 Feature named CLIENT_TELEMETRY and a one-element array that shares that same
 * instance.
 */
package app.binder;

import com.google.android.gms.common.Feature;

public abstract class TelemetryFeatures {
    public static final Feature TELEMETRY_FEATURE = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] TELEMETRY_FEATURES = {
            TELEMETRY_FEATURE
    };
}
