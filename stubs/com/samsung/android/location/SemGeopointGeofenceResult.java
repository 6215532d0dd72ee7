// Stand-in for the maker's platform batch transition report (not served): the ids whose fence was
// crossed, each with its direction (1 enter, 2 exit) and the location that crossed it. It is read
// back from the broadcast that SemLocationManager sends for a batch registration.
package com.samsung.android.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SemGeopointGeofenceResult {
    static final String EXTRA_IDS = "geofence_ids";
    static final String EXTRA_TRANSITIONS = "geofence_transitions";
    static final String EXTRA_LOCATIONS = "geofence_locations";

    private final List<String> geofenceIds;
    private final int[] transitions;
    private final Location[] locations;

    SemGeopointGeofenceResult(List<String> geofenceIds, int[] transitions, Location[] locations) {
        this.geofenceIds = geofenceIds;
        this.transitions = transitions;
        this.locations = locations;
    }

    /** Reads a batch report from a transition broadcast; null when the intent carries none. */
    public static SemGeopointGeofenceResult createFrom(Intent intent) {
        if (intent == null) {
            return null;
        }
        String[] ids = intent.getStringArrayExtra(EXTRA_IDS);
        int[] directions = intent.getIntArrayExtra(EXTRA_TRANSITIONS);
        Parcelable[] places = intent.getParcelableArrayExtra(EXTRA_LOCATIONS);
        if (ids == null || directions == null || directions.length != ids.length) {
            return null;
        }
        Location[] locs = new Location[ids.length];
        for (int i = 0; i < ids.length; i++) {
            locs[i] = places != null && i < places.length ? (Location) places[i] : null;
        }
        return new SemGeopointGeofenceResult(new ArrayList<>(Arrays.asList(ids)), directions, locs);
    }

    void writeTo(Intent intent) {
        Bundle extras = new Bundle();
        extras.putStringArray(EXTRA_IDS, geofenceIds.toArray(new String[0]));
        extras.putIntArray(EXTRA_TRANSITIONS, transitions);
        extras.putParcelableArray(EXTRA_LOCATIONS, locations);
        intent.putExtras(extras);
    }

    public List<String> getGeofenceIds() {
        return geofenceIds;
    }

    /** The direction for an id of this report, 0 (unknown) for any other id. */
    public int getTransition(String id) {
        int i = geofenceIds.indexOf(id);
        return i < 0 ? 0 : transitions[i];
    }

    public Location getLocation(String id) {
        int i = geofenceIds.indexOf(id);
        return i < 0 ? null : locations[i];
    }
}
