/*
 * Holds an Android Context and a NetworkClient together with a lazily created value whose factory
 * receives this LocationSource.
 */
package app.geo.serialization;

import android.content.Context;

import app.core.LazyValue2;
import app.find.network.NetworkClient;

public final class LocationSource {
    public final Context context;
    public final NetworkClient client;
    // created on first access
    public final LazyValue2 locationFlow;

    public LocationSource(Context context, NetworkClient client) {
        this.context = context;
        this.client = client;
        this.locationFlow = new LazyValue2(new A7.e_2(this, 5));
    }
}
