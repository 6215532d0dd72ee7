/*
 * Bundles a request's name, parameter map, builder and settings. All four are fixed at
 * construction, and the map is stored as passed, not copied.
 */
package app.measurement;

import java.util.Map;

public final class RequestPayload {
    public final String name;
    public final Map params;
    public final RequestBuilder requestConfig;

    public RequestPayload(String str, Map map, RequestBuilder requestBuilder, com.google.android.gms.internal.measurement.q1_2 settings) {
        this.name = str;
        this.params = map;
        this.requestConfig = requestBuilder;
        this.settings = settings;
    }

    public final String getName() {
        return this.name;
    }

    public final com.google.android.gms.internal.measurement.q1_2 getSettings() {
        return this.settings;
    }

    public final com.google.android.gms.internal.measurement.q1_2 settings;
}
