/*
 * Tests the MCF proximity client in two stages: it first binds the adapter at Robolectric's SDK
 * level, then drives the service manager's callback wrapper directly. Both the bind listener and
 * the registered ServiceCallback append a string to one blocking queue, and next() takes those
 * strings in order, so each assertion checks the event and its arguments. The manager's callback
 * map is filled by hand with id 3. The events sent through the wrapper then show which overload a
 * null tag reaches and that a close removes the entry.
 */
package com.samsung.android.mcf.proximity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.samsung.android.mcf.proximity.ProximityManager;
import com.samsung.android.mcf.proximity.api.ProximityAdapter;
import com.samsung.android.mcf.proximity.api.ProximityGeofencingResult;
import com.samsung.android.mcf.proximity.api.ProximityPositioningResult;
import com.samsung.android.mcf.proximity.api.ProximityRangingCapabilities;
import com.samsung.android.mcf.proximity.api.ProximityRangingResult;
import com.samsung.android.mcf.proximity.api.ProximityServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The MCF proximity client: binding below Android 16, and service events routed to the app's callback. */
@RunWith(RobolectricTestRunner.class)
public class ProximityAdapterImplTest {
    /**
     * A null result is enough because every callback below ignores its result argument and records
     * only the id and tag.
     */
    private static final ProximityRangingResult RESULT = null;
    /**
     * The bind listener and the service callback share this queue, so events from both are checked
     * in arrival order, and callbacks on any thread can add to it without blocking.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Waits up to five seconds and returns null on timeout, so a missing event fails the next
     * assertEquals instead of hanging the test.
     */
    private String next() throws InterruptedException {
        return events.poll(5, TimeUnit.SECONDS);
    }

    /**
     * Each callback records its name and its int arguments, and the tagged overloads also append
     * the tag, which is how the assertions tell the overloads apart: "ranging 3 device-1" against
     * "ranging 3".
     */
    private final ProximityServiceManager.ServiceCallback callback = new ProximityServiceManager.ServiceCallback() {
        @Override public void onPositioningResult(int id, ProximityPositioningResult r, String t) { events.add("positioning " + id + " " + t); }
        @Override public void onPositioningResult(int id, ProximityPositioningResult r) { events.add("positioning " + id); }
        @Override public void onRangingResult(int id, ProximityRangingResult r, String t) { events.add("ranging " + id + " " + t); }
        @Override public void onRangingResult(int id, ProximityRangingResult r) { events.add("ranging " + id); }
        @Override public void onGeofencingResult(int id, ProximityGeofencingResult r, String t) { events.add("geofencing " + id + " " + t); }
        @Override public void onGeofencingResult(int id, ProximityGeofencingResult r) { events.add("geofencing " + id); }
        @Override public void onRangingCapabilities(int id, ProximityRangingCapabilities c) { events.add("capabilities " + id); }
        @Override public void onServiceStarted(int id) { events.add("started " + id); }
        @Override public void onServiceStopped(int id, int reason) { events.add("stopped " + id + " " + reason); }
        @Override public void onServiceStartFailed(int id, int error) { events.add("startFailed " + id + " " + error); }
        @Override public void onServiceStopFailed(int id, int error) { events.add("stopFailed " + id + " " + error); }
        @Override public void onServiceClosed(int id) { events.add("closed " + id); }
        @Override public void onServiceCloseFailed(int id, int error) { events.add("closeFailed " + id + " " + error); }
        @Override public void updateState(int id, int state) { events.add("state " + id + " " + state); }
    };

    @Test
    public void bindReportsUnsupportedAndEventsReachTheServiceCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProximityAdapter adapter = ProximityManager.getProximityAdapter();
        adapter.initialize(context, 7);
        adapter.bindService(context, new ProximityAdapter.ServiceStateListener() {
            @Override public void onServiceConnected() { events.add("connected"); }
            @Override public void onServiceDisconnected(int code) { events.add("disconnected " + code); }
        });
        // The proximity service needs Android 16; below it the bind reports 305 (not supported).
        assertEquals("disconnected 305", next());

        ProximityServiceManagerImpl manager = (ProximityServiceManagerImpl) adapter.getProximityServiceManager();
        // Registers the callback under service id 3 directly, without relying on the bind that
        // failed above, so the wrapper has a target for id 3.
        manager.mServiceCallbackMap.put(3, callback);
        ProximityCallbackManagerImpl.ServiceCallbackWrapper wrapper = manager.createServiceCallbackWrapper();
        wrapper.onRangingResult(3, RESULT, "device-1");
        assertEquals("ranging 3 device-1", next());
        // With a null tag the test expects the untagged overload, so the recorded string has no
        // trailing tag.
        wrapper.onRangingResult(3, RESULT, null);
        assertEquals("ranging 3", next());
        wrapper.onServiceStarted(3);
        assertEquals("started 3", next());
        wrapper.onServiceStopped(3, 9);
        assertEquals("stopped 3 9", next());
        wrapper.updateState(3, 2);
        assertEquals("state 3 2", next());
        wrapper.onServiceClosed(3);
        assertEquals("closed 3", next());
        // After the close the callback is gone: later events for that service are dropped.
        wrapper.onServiceStarted(3);
        // A short 300 ms poll that returns null shows that the start sent after the close found no
        // callback for id 3.
        assertNull(events.poll(300, TimeUnit.MILLISECONDS));
        adapter.release(context);
    }
}
