// Stand-in for the maker's platform location manager (system service "sec_location"; not served),
// limited to its geofence calls. It keeps the registered fences with the PendingIntent each one
// reports to. There is no positioning hardware here: a run or test hands it location fixes through
// reportLocation, and each fence whose side (inside or outside) changes is reported as the platform
// does, 1 for enter and 2 for exit: a fence registered alone gets its own broadcast with the
// "requestid", "transition" and "location" extras; fences registered in one batch share one
// broadcast that SemGeopointGeofenceResult reads. The first fix after a fence is registered reports
// its side, enter or exit (the initial event, which the app ignores); later fixes report changes.
// Platform codes: 0 success, -2 illegal argument, -3 id not registered, -6 too many fences.
package com.samsung.android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SemLocationManager {
    static final int SUCCESS = 0;
    static final int ERROR_ILLEGAL_ARGUMENT = -2;
    static final int ERROR_ID_NOT_EXIST = -3;
    static final int ERROR_TOO_MANY_GEOFENCE = -6;
    static final int MAX_GEOFENCES = 100;

    private static final class Fence {
        final SemGeopointGeofence geofence;
        final PendingIntent pendingIntent;
        final boolean batch;
        Boolean inside;

        Fence(SemGeopointGeofence geofence, PendingIntent pendingIntent, boolean batch) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.batch = batch;
        }
    }

    private final Context context;
    private final Map<String, Fence> fences = new LinkedHashMap<>();

    public SemLocationManager(Context context) {
        this.context = context;
    }

    public synchronized int addGeofence(SemGeopointGeofence geofence, PendingIntent pendingIntent) {
        return add(geofence, pendingIntent, false);
    }

    public synchronized SemAddRemoveGeofenceResult addGeofence(List<SemGeopointGeofence> geofences, PendingIntent pendingIntent) {
        Map<String, Integer> results = new LinkedHashMap<>();
        for (SemGeopointGeofence geofence : geofences) {
            results.put(geofence.getRequestId(), add(geofence, pendingIntent, true));
        }
        return new SemAddRemoveGeofenceResult(results);
    }

    public synchronized int removeGeofence(String requestId) {
        return fences.remove(requestId) != null ? SUCCESS : ERROR_ID_NOT_EXIST;
    }

    public synchronized SemAddRemoveGeofenceResult removeGeofences(List<String> requestIds) {
        Map<String, Integer> results = new LinkedHashMap<>();
        for (String requestId : requestIds) {
            results.put(requestId, removeGeofence(requestId));
        }
        return new SemAddRemoveGeofenceResult(results);
    }

    private int add(SemGeopointGeofence geofence, PendingIntent pendingIntent, boolean batch) {
        String id = geofence == null ? null : geofence.getRequestId();
        if (id == null || id.isEmpty() || pendingIntent == null || geofence.getRadius() <= 0
                || Math.abs(geofence.getLatitude()) > 90 || Math.abs(geofence.getLongitude()) > 180) {
            return ERROR_ILLEGAL_ARGUMENT;
        }
        if (!fences.containsKey(id) && fences.size() >= MAX_GEOFENCES) {
            return ERROR_TOO_MANY_GEOFENCE;
        }
        // Registering an id again replaces its fence, and its side is worked out afresh.
        fences.put(id, new Fence(geofence, pendingIntent, batch));
        return SUCCESS;
    }

    /**
     * Takes one location fix and sends the transitions it causes. Returns the number of fences
     * whose side changed.
     */
    public int reportLocation(Location location) {
        Map<PendingIntent, List<Object[]>> batches = new LinkedHashMap<>();
        List<Object[]> singles = new ArrayList<>();
        synchronized (this) {
            for (Fence fence : fences.values()) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        fence.geofence.getLatitude(), fence.geofence.getLongitude(), distance);
                boolean inside = distance[0] <= fence.geofence.getRadius();
                boolean crossed = fence.inside == null || fence.inside != inside;
                fence.inside = inside;
                if (!crossed) {
                    continue;
                }
                Object[] event = {fence.geofence.getRequestId(), inside ? 1 : 2, fence.pendingIntent};
                if (fence.batch) {
                    batches.computeIfAbsent(fence.pendingIntent, k -> new ArrayList<>()).add(event);
                } else {
                    singles.add(event);
                }
            }
        }
        int count = singles.size();
        for (Object[] event : singles) {
            Intent fillIn = new Intent();
            fillIn.putExtra("requestid", (String) event[0]);
            fillIn.putExtra("transition", (int) (Integer) event[1]);
            fillIn.putExtra("location", location);
            send((PendingIntent) event[2], fillIn);
        }
        for (Map.Entry<PendingIntent, List<Object[]>> batch : batches.entrySet()) {
            List<Object[]> events = batch.getValue();
            List<String> ids = new ArrayList<>();
            int[] directions = new int[events.size()];
            Location[] locations = new Location[events.size()];
            for (int i = 0; i < events.size(); i++) {
                ids.add((String) events.get(i)[0]);
                directions[i] = (Integer) events.get(i)[1];
                locations[i] = location;
            }
            Intent fillIn = new Intent();
            new SemGeopointGeofenceResult(ids, directions, locations).writeTo(fillIn);
            send(batch.getKey(), fillIn);
            count += events.size();
        }
        return count;
    }

    private void send(PendingIntent pendingIntent, Intent fillIn) {
        try {
            pendingIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent means its owner is gone; the platform drops such reports.
        }
    }
}
