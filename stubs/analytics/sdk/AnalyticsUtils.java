// Stand-in for the usage-analytics SDK's static state and checks (not served; R8 merged them into
// app.analytics2.AnalyticsUtils, which stays out). Only what FindApplication's analytics set-up
// reads and resets: whether the SDK's log-sender receiver is registered, the receiver itself, the
// sending mode, and the version check. There is no analytics server here, so no receiver is ever
// registered and no version restriction applies.
package analytics.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class AnalyticsUtils {
    /** True while logSender is registered with the application context. */
    public static boolean initialized;
    /** The SDK's receiver that sends queued logs; null when none is registered. */
    public static BroadcastReceiver logSender;
    /** The sending mode; -1 when it has not been decided since the last reset. */
    public static int mode = -1;

    private AnalyticsUtils() {
    }

    /** Whether the device runs a build older than the SDK needs; none is, here. */
    public static boolean isOlderThanVersion(Context context) {
        return false;
    }
}
