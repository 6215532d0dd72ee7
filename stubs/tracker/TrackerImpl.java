// Stand-in for the usage-analytics SDK's tracker implementation (not served; the app's copy,
// app.location.TrackerImpl, is absent). app.find.compat.MultiTypeDelegate keeps it as its delegate:
// the application context it was set up with and the configuration it accepted (helper), which
// FindApplication reads to decide whether a tracker must be rebuilt. There is no analytics service
// or server here, so a log sent to it is written to the debug log and kept in memory, newest last.
package tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger2;

public final class TrackerImpl {
    public final Context context;
    public final Object helper;
    private final List<Map<String, String>> sentLogs = Collections.synchronizedList(new ArrayList<>());

    public TrackerImpl(Context context, Object configuration) {
        this.context = context;
        this.helper = configuration;
    }

    /** A null log (one that failed to build) is dropped, as the SDK drops it. */
    public void sendLog(Map<String, String> log) {
        if (log == null) {
            return;
        }
        Map<String, String> copy = new HashMap<>(log);
        sentLogs.add(copy);
        Logger2.logDebug("TrackerImpl", "sendLog", String.valueOf(copy));
    }

    public List<Map<String, String>> getSentLogs() {
        synchronized (sentLogs) {
            return new ArrayList<>(sentLogs);
        }
    }
}
