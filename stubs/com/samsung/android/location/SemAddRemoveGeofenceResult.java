// Stand-in for the maker's platform result of a batch geofence add or remove (not served): one
// platform code per request id (0 success, negative codes for the errors).
package com.samsung.android.location;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SemAddRemoveGeofenceResult {
    private final Map<String, Integer> results;

    public SemAddRemoveGeofenceResult(Map<String, Integer> results) {
        this.results = Collections.unmodifiableMap(new LinkedHashMap<>(results));
    }

    public Map<String, Integer> getResults() {
        return results;
    }
}
