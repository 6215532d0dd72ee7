// Stand-in for the maker's usage-analytics SDK (not served; its tracker, log builder and checks are
// R8-merged into app.find.compat.MultiTypeDelegate and app.analytics2.AnalyticsUtils, which do not
// compile). Only what analytics.AnalyticsLogger calls: the tracker instance, sendLog, the debug-only
// assertion and the two-level delimiter format of nested values. There is no analytics server here,
// so a sent log is written to the debug log and kept in memory, newest last, for whoever reads it.
// FindApplication.onCreate sets the tracker up (the SDK's setConfiguration): it builds one from its
// Configuration and stores it in instance, as app.find.compat.MultiTypeDelegate's tracker case did.
package analytics.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;

public final class UsageLogTracker {
    /** The tracker set up by the application; null until then. */
    public static UsageLogTracker instance;

    /**
     * The tracker state (tracker.MultiTypeState) built from an accepted configuration; null when the
     * configuration was refused, in which case the tracker has no set-up to keep.
     */
    public Object delegate;

    private final List<Map<String, String>> sentLogs = Collections.synchronizedList(new ArrayList<>());

    /**
     * Checks the configuration as the SDK does; any failed check leaves delegate null. The app
     * gives no device id, so the automatic device id (configuration.b) must be enabled.
     */
    public UsageLogTracker(Context context, Configuration configuration) {
        if (context == null) {
            assertDebugOnly("context cannot be null");
            return;
        }
        if (configuration == null) {
            assertDebugOnly("Configuration cannot be null");
            return;
        }
        if (TextUtils.isEmpty(null) && !configuration.b) {
            assertDebugOnly("Device Id is empty, set Device Id or enable auto device id");
            return;
        }
        this.delegate = new tracker.MultiTypeState(context, configuration);
    }

    private UsageLogTracker() {
    }

    /** Before the application has set a tracker up, a tracker without set-up is made and kept. */
    public static UsageLogTracker getInstance() {
        if (instance == null) {
            synchronized (UsageLogTracker.class) {
                if (instance == null) {
                    instance = new UsageLogTracker();
                }
            }
        }
        return instance;
    }

    /** A null log (one that failed to build) is dropped, as the SDK drops it. */
    public void sendLog(Map<String, String> log) {
        if (log == null) {
            return;
        }
        Map<String, String> copy = new HashMap<>(log);
        sentLogs.add(copy);
        Logger2.logDebug("UsageLogTracker", "sendLog", String.valueOf(copy));
    }

    public List<Map<String, String>> getSentLogs() {
        synchronized (sentLogs) {
            return new ArrayList<>(sentLogs);
        }
    }

    /** A failed check stops a debug build and is only logged in a user build. */
    public static void assertDebugOnly(String message) {
        if (!"user".equals(Build.TYPE)) {
            throw new IllegalStateException(message);
        }
        Logger2.logError("UsageLogTracker", "assert", message);
    }

    /**
     * Joins entries as key, value separator, value, with an entry separator between entries; each
     * depth (1, 2, 3) has its own pair of control characters so that nested strings stay apart.
     */
    public static String buildQueryString(int depth, Map<?, ?> map) {
        String entrySeparator;
        String valueSeparator;
        switch (depth) {
            case 1:
                entrySeparator = "\u0002";
                valueSeparator = "\u0003";
                break;
            case 2:
                entrySeparator = "\u0004";
                valueSeparator = "\u0005";
                break;
            case 3:
                entrySeparator = "\u0006";
                valueSeparator = "\u0007";
                break;
            default:
                throw new IllegalArgumentException("depth " + depth);
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (builder.length() > 0) {
                builder.append(entrySeparator);
            }
            builder.append(entry.getKey()).append(valueSeparator).append(entry.getValue());
        }
        return builder.toString();
    }
}
