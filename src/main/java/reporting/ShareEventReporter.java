package reporting;

import android.content.Context;

/**
 * Reports people-sharing events; AppComponent.shareEventReporter() builds one around the
 * application context for each use case that starts, stops or syncs sharing.
 */
public final class ShareEventReporter {
    public final Context context;

    public ShareEventReporter(Context context) {
        this.context = context;
    }
}
