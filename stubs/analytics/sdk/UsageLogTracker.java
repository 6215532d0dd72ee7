// Stand-in for the maker's usage-analytics SDK (not served; its tracker, log builder and checks are
// R8-merged into app.find.compat.MultiTypeDelegate and app.analytics2.AnalyticsUtils, which do not
// compile). Only what analytics.AnalyticsLogger calls: the tracker instance, sendLog, the debug-only
// assertion and the two-level delimiter format of nested values. There is no analytics server here,
// so a sent log is written to the debug log and kept in memory, newest last, for whoever reads it.
package analytics.sdk;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;

public final class UsageLogTracker {
    private static final UsageLogTracker INSTANCE = new UsageLogTracker();

    private final List<Map<String, String>> sentLogs = Collections.synchronizedList(new ArrayList<>());

    private UsageLogTracker() {
    }

    public static UsageLogTracker getInstance() {
        return INSTANCE;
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
