package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.find.compat.MultiTypeDelegate;
import com.samsung.android.app.find.FindApplication;
import tracker.TrackerImpl;

/** Event, screen and settings logs as AnalyticsLogger builds them for the tracker FindApplication sets up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FindApplication.class)
public class AnalyticsLoggerTest {

    private static Map<String, String> lastLog() {
        List<Map<String, String>> logs = ((TrackerImpl) MultiTypeDelegate.getInstance().delegate).getSentLogs();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void eventCarriesScreenNameValueAndDetail() {
        AnalyticsLogger.sendEvent(AnalyticsScreen.FIND_MAIN, AnalyticsEvent.SETTINGS_SAMSUNG_FIND_WEBSITE, 5L, "a");
        Map<String, String> log = lastLog();
        assertEquals("ev", log.get("t"));
        assertEquals("FIND_MAIN", log.get("pn"));
        assertEquals("SETTINGS_SAMSUNG_FIND_WEBSITE", log.get("en"));
        assertEquals("5", log.get("ev"));
        assertEquals("det\u0005a", log.get("cd"));
    }

    @Test
    public void defaultValueSendsNoValueOrDetail() {
        AnalyticsLogger.sendEvent$default(AnalyticsScreen.SETTINGS, AnalyticsEvent.SETTINGS_SAMSUNG_FIND_WEBSITE, 9L, 4);
        Map<String, String> log = lastLog();
        assertFalse(log.containsKey("ev"));
        assertFalse(log.containsKey("cd"));
    }

    @Test
    public void screenViewIsAPageViewLog() {
        AnalyticsLogger.sendScreenView(AnalyticsScreen.DEVICE_DETAIL);
        Map<String, String> log = lastLog();
        assertEquals("pv", log.get("t"));
        assertEquals("DEVICE_DETAIL", log.get("pn"));
    }

    @Test
    public void settingsCountsAreSentAsWholeNumbers() {
        Map<NotificationKeys, Number> counts = new LinkedHashMap<>();
        counts.put(NotificationKeys.MY_DEVICES_COUNT, 3);
        counts.put(NotificationKeys.PEOPLE_COUNT, 2.7);
        AnalyticsLogger.sendSettings(counts);
        Map<String, String> log = lastLog();
        assertEquals("st", log.get("t"));
        // The keys come from a hash map, so only the set of entries is fixed, not their order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("MY_DEVICES_COUNT\u00053", "PEOPLE_COUNT\u00052")),
                new java.util.HashSet<>(java.util.Arrays.asList(log.get("sti").split("\u0004"))));
    }
}
