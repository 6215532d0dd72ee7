// Stand-in for the usage-analytics SDK's tracker implementation (not served; the app's copy,
// app.location.TrackerImpl, is absent). It is what analytics.sdk.UsageLogTracker keeps as its
// delegate: the application context it was set up with and the configuration it accepted
// (helper). FindApplication reads both to decide whether a tracker must be rebuilt.
package tracker;

import android.content.Context;

public final class MultiTypeState {
    public final Context context;
    public final Object helper;

    public MultiTypeState(Context context, Object configuration) {
        this.context = context;
        this.helper = configuration;
    }
}
