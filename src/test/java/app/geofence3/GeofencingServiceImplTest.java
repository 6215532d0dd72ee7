/*
 * Checks GeofencingServiceImpl against a SemLocationManager registered as the "sec_location"
 * system service. The test adds one circle, feeds fixes through reportLocation, and parses the
 * most recent broadcast to read each place's transition. Each reportLocation returns the count
 * this test expects for new transitions, so 0 means no new report. The second test builds the
 * service without the platform service: the version is empty and every added place gets
 * ERROR_NOT_SUPPORTED.
 */
package app.geofence3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;

import com.samsung.android.app.find.core.model.geofence.GeofencingResult;
import com.samsung.android.location.SemGeopointGeofenceResult;
import com.samsung.android.location.SemLocationManager;

import geo.model.GeofenceRequest;
import geo.model.Geolocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class GeofencingServiceImplTest {
    static {
        // A platform new enough for batch registration (read by SemBuild).
        System.setProperty("ro.build.version.sem", "3602");
    }

    /**
     * Every fix uses the gps provider and 5 m accuracy; only the coordinates change.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        return location;
    }

    /**
     * Takes the latest broadcast and checks its action before parsing it. It throws if nothing was
     * broadcast.
     */
    private static SemGeopointGeofenceResult lastReport(Application app) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.samsung.intent.action.SEM_GEOFENCE_MULTI_TRANSITION", last.getAction());
        return SemGeopointGeofenceResult.createFrom(last);
    }

    @Test
    public void registeredPlaceReportsEnterThenExit() {
        Application app = RuntimeEnvironment.getApplication();
        SemLocationManager platform = new SemLocationManager(app);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("sec_location", platform);
        GeofencingServiceImpl service = new GeofencingServiceImpl(app);
        // The version is "3" only when the platform service is registered. Compare the empty
        // version in the second test.
        assertEquals("3", service.getVersion());

        ArrayList<GeofenceRequest> requests = new ArrayList<>();
        requests.add(new GeofenceRequest("home", new Geolocation(37.5665, 126.9780), 200, Collections.emptyList()));
        // Maps each request id to its result code.
        LinkedHashMap added = service.addGeofences(requests);
        assertEquals(GeofencingResult.OPERATION_SUCCESS, added.get("home"));

        // Offsets of 0.0001 degrees put this fix about 14 m from the centre, well inside the 200 m
        // circle. One transition is reported, with code 1 for entering.
        assertEquals(1, platform.reportLocation(fix(37.5666, 126.9781)));
        assertEquals(1, lastReport(app).getTransition("home"));
        // Still inside: nothing new to report.
        assertEquals(0, platform.reportLocation(fix(37.5667, 126.9780)));
        // About 1.1 km north: outside the 200 m circle.
        assertEquals(1, platform.reportLocation(fix(37.5765, 126.9780)));
        // The exit report carries the fix that caused it, so its latitude is 37.5765.
        SemGeopointGeofenceResult exit = lastReport(app);
        assertEquals(2, exit.getTransition("home"));
        assertEquals(37.5765, exit.getLocation("home").getLatitude(), 1e-9);

        List<String> ids = new ArrayList<>();
        ids.add("home");
        // The first removal succeeds. Repeating it for the same id returns ERROR_ID_NOT_EXIST.
        // After removal, a fix at the exact centre reports nothing.
        assertEquals(GeofencingResult.OPERATION_SUCCESS, service.removeGeofences(ids).get("home"));
        assertEquals(GeofencingResult.ERROR_ID_NOT_EXIST, service.removeGeofences(ids).get("home"));
        assertEquals(0, platform.reportLocation(fix(37.5665, 126.9780)));
    }

    @Test
    public void withoutThePlatformServiceEveryPlaceIsNotSupported() {
        // No "sec_location" service is registered on this application.
        GeofencingServiceImpl service = new GeofencingServiceImpl(RuntimeEnvironment.getApplication());
        assertTrue(service.getVersion().isEmpty());
        ArrayList<GeofenceRequest> requests = new ArrayList<>();
        requests.add(new GeofenceRequest("office", new Geolocation(37.0, 127.0), 100, Collections.emptyList()));
        assertEquals(GeofencingResult.ERROR_NOT_SUPPORTED, service.addGeofences(requests).get("office"));
    }
}
