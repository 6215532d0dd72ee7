/*
 * Registers and removes circular geofences through the platform location manager and turns its
 * integer status codes into GeofencingResult values keyed by place id. Support needs a non-null
 * location manager and SemBuild.SEM_INT of at least 3002. Without it, every requested id maps to
 * ERROR_NOT_SUPPORTED and no platform call is made. From SEM_INT 3602, add and remove each make
 * one batched platform call and convert its per-id result map. Below that, each place id gets its
 * own call and is logged one by one. Logged ids pass through DeviceIdMasker.mask, while returned
 * maps keep the raw ids.
 */
package app.geofence3;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SemBuild;

import app.log.Logger2;

import com.samsung.android.app.find.core.model.geofence.GeofencingResult;
import com.samsung.android.location.SemAddRemoveGeofenceResult;
import com.samsung.android.location.SemGeopointGeofence;
import com.samsung.android.location.SemLocationManager;


import geo.model.GeofenceRequest;
import geo.model.Geolocation;

import app.util.DeviceIdMasker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencingServiceImpl implements GeofenceClient {

    /**
     * Fetched from the "sec_location" system service and may be null. Every capability check and
     * platform call tests it first.
     */
    public final SemLocationManager locationManager;

    public final Context context;

    /**
     * Fixed at V3. getVersion returns its value, and supportsWifiBssids compares it against V1.
     */
    public final GeofencingApiLevel apiLevel = GeofencingApiLevel.V3;

    public GeofencingServiceImpl(Context context) {
        this.context = context;
        this.locationManager = (SemLocationManager) context.getSystemService("sec_location");
        // Logs the platform levels, plus GEOFENCING_SEND when the same condition getVersion uses
        // holds.
        Logger2.logInfo("FindGeofencingServiceImpl", "Geofencing version", "sem(" + (SemBuild.SEM_INT) + "), sep(" + (SemBuild.SEM_PLATFORM_INT) + ") - " + (locationManager != null && SemBuild.SEM_INT >= 3002 ? "GEOFENCING_SEND" : ""));
    }

    /**
     * True exactly when getVersion is non-empty, meaning the manager exists and SEM_INT is at
     * least 3002.
     */
    public final boolean isSupported() {
        return getVersion().length() > 0;
    }

    public final String getVersion() {
        return (locationManager != null && SemBuild.SEM_INT >= 3002) ? apiLevel.value : "";
    }

    /**
     * Adds to the isSupported condition that apiLevel comes after V1 in the enum's declaration
     * order.
     */
    public final boolean supportsWifiBssids() {
        return locationManager != null && SemBuild.SEM_INT >= 3002 && apiLevel.compareTo(GeofencingApiLevel.V1) > 0;
    }

    /**
     * Returns place id to result. If requests repeat a place id, the later result overwrites the
     * earlier one in the map.
     */
    public final LinkedHashMap addGeofences(ArrayList requests) {
        LinkedHashMap mutable = new LinkedHashMap<>();
        if (!isSupported()) {
            for (GeofenceRequest request : (ArrayList<GeofenceRequest>) requests) {
                mutable.put(request.placeId, GeofencingResult.ERROR_NOT_SUPPORTED);
            }
            return mutable;
        }

        // Newer platforms register all geofences in a single call
        if (locationManager != null && SemBuild.SEM_INT >= 3602) {
            // collectionSizeOrDefault gives the list's size here, so the array is sized to the
            // request count.
            ArrayList<SemGeopointGeofence> geofences = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(requests, 10));
            for (GeofenceRequest request : (ArrayList<GeofenceRequest>) requests) {
                Geolocation geolocation = request.geolocation;
                SemGeopointGeofence geofence = new SemGeopointGeofence(geolocation.latitude, geolocation.longitude, request.radius, request.placeId);
                // BSSIDs are attached only when the list is non-empty, because an empty list would
                // set nothing useful.
                if (supportsWifiBssids() && !request.bssids.isEmpty()) {
                    geofence.setWifiBssids(request.bssids.toArray(new String[0]));
                }
                geofences.add(geofence);
            }

            // The timestamp's hashCode is both the PendingIntent request code and the "id" extra.
            // Two batches in the same millisecond therefore share one PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces its extras.
            String id = String.valueOf(System.currentTimeMillis());
            SemAddRemoveGeofenceResult geofenceResult = null;
            SemLocationManager semLocationManager = this.locationManager;
            if (semLocationManager != null) {
                // FLAG_MUTABLE lets the platform add fields to the intent when it sends it.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        id.hashCode(),
                        new Intent("com.samsung.intent.action.SEM_GEOFENCE_MULTI_TRANSITION").setPackage(context.getPackageName()).putExtra("id", id.hashCode()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                );
                geofenceResult = semLocationManager.addGeofence(geofences, pendingIntent);
            }

            Logger2 logger = Logger2.INSTANCE;
            Map map = null;
            // This masked copy exists only for the log line. A missing result logs as "null".
            Map<String, Integer> resultMap = geofenceResult != null ? geofenceResult.getResults() : null;
            Map results = resultMap;
            if (resultMap != null) {
                LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(resultMap.size()));
                for (Map.Entry element : ((Map<String, Integer>) results).entrySet()) {
                    linkedHashMap.put(DeviceIdMasker.mask((String) element.getKey(), false), element.getValue());
                }
                map = linkedHashMap;
            }
            Logger2.logInfo("FindGeofencingServiceImpl", "addGeofence", "geofenceResult = " + map);

            // A null result or a null result map yields an empty map, so callers see no entry for
            // any requested id rather than a per-id error.
            if (geofenceResult == null) {
                return new LinkedHashMap();
            }

            Map<String, Integer> addGeofences = geofenceResult.getResults();
            if (addGeofences == null) {
                return new LinkedHashMap();
            }
            // Keys come from the platform's result map, not from the request list. Each code is
            // converted by toGeofencingResult.
            Map mutable2 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(addGeofences.size()));
            for (Map.Entry element2 : addGeofences.entrySet()) {
                String key = (String) element2.getKey();
                Integer value = (Integer) element2.getValue();
                mutable2.put(key, toGeofencingResult(value));
            }
            return new java.util.LinkedHashMap(mutable2);
        }

        // Legacy path: one platform call per request. The request code is placeId.hashCode(), so
        // adding the same place again updates its existing PendingIntent.
        for (GeofenceRequest geofenceRequest : (ArrayList<GeofenceRequest>) requests) {
            Integer value2 = null;
            // If the manager is null, value2 stays null and toGeofencingResult maps it to
            // ERROR_UNKNOWN.
            if (locationManager != null) {
                Geolocation geolocation2 = geofenceRequest.geolocation;
                String placeId = geofenceRequest.placeId;
                SemGeopointGeofence softTransition = new SemGeopointGeofence(geolocation2.latitude, geolocation2.longitude, geofenceRequest.radius, placeId);
                if (supportsWifiBssids() && !geofenceRequest.bssids.isEmpty()) {
                    softTransition.setWifiBssids(geofenceRequest.bssids.toArray(new String[0]));
                }
                PendingIntent pendingIntent = PendingIntent.getBroadcast(
                        context,
                        placeId.hashCode(),
                        new Intent("com.samsung.intent.action.SEM_GEOFENCE_TRANSITION").setPackage(context.getPackageName()).putExtra("id", placeId.hashCode()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                );
                value2 = locationManager.addGeofence(softTransition, pendingIntent);
            }

            GeofencingResult geofencingResult = toGeofencingResult(value2);
            Logger2 logger2 = Logger2.INSTANCE;
            StringBuilder sb = new StringBuilder();
            // Builds a line such as "<masked id> with bssid - OPERATION_SUCCESS(0)". The raw code
            // is kept next to the mapped name.
            sb.append(DeviceIdMasker.mask(geofenceRequest.placeId, false));
            sb.append(geofenceRequest.bssids.isEmpty() ? "" : " with bssid");
            sb.append(" - ");
            sb.append(geofencingResult.name());
            sb.append("(");
            sb.append(value2);
            sb.append(")");
            Logger2.logInfo("FindGeofencingServiceImpl", "addGeofence", sb.toString());
            mutable.put(geofenceRequest.placeId, geofencingResult);
        }
        return mutable;
    }

    /**
     * Mirrors addGeofences for removal. A null list throws before anything else happens.
     */
    public final LinkedHashMap removeGeofences(List placeIds) {
        Intrinsics.checkNotNullParameter(placeIds, "placeIds");
        LinkedHashMap mutable = new LinkedHashMap<>();
        if (!isSupported()) {
            for (String placeId : (List<String>) placeIds) {
                mutable.put(placeId, GeofencingResult.ERROR_NOT_SUPPORTED);
            }
            return mutable;
        }

        // Newer platforms remove all geofences in a single call
        if (locationManager != null && SemBuild.SEM_INT >= 3602) {
            SemLocationManager semLocationManager = this.locationManager;
            // Batched removal: one call carries every id, and the platform returns a per-id code
            // map.
            SemAddRemoveGeofenceResult removeResult = semLocationManager != null ? semLocationManager.removeGeofences(placeIds) : null;

            Logger2 logger = Logger2.INSTANCE;
            Map<String, Integer> resultMap = removeResult != null ? removeResult.getResults() : null;
            Map<String, Integer> results = resultMap;
            Map linkedHashMap = null;
            if (resultMap != null) {
                LinkedHashMap mutable2 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(resultMap.size()));
                for (Map.Entry element : results.entrySet()) {
                    mutable2.put(DeviceIdMasker.mask((String) element.getKey(), false), element.getValue());
                }
                linkedHashMap = mutable2;
            }
            Logger2.logInfo("FindGeofencingServiceImpl", "removeGeofence", "geofenceResult = " + linkedHashMap);

            // As in addGeofences, a missing result or map gives an empty map instead of per-id
            // errors.
            if (removeResult == null) {
                return new LinkedHashMap();
            }

            Map<String, Integer> removeGeofences = removeResult.getResults();
            if (removeGeofences == null) {
                return new LinkedHashMap();
            }

            Map mutable3 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(removeGeofences.size()));
            for (Map.Entry element2 : removeGeofences.entrySet()) {
                String key = (String) element2.getKey();
                mutable3.put(key, toGeofencingResult((Integer) element2.getValue()));
            }
            return new java.util.LinkedHashMap(mutable3);
        }

        // Per-id removal for platforms below 3602. A null code from a missing manager becomes
        // ERROR_UNKNOWN.
        for (String placeId2 : (List<String>) placeIds) {
            Integer value2 = null;
            SemLocationManager semLocationManager2 = locationManager;
            if (semLocationManager2 != null) {
                value2 = semLocationManager2.removeGeofence(placeId2);
            }

            GeofencingResult geofencingResult = toGeofencingResult(value2);
            Logger2 logger2 = Logger2.INSTANCE;
            StringBuilder sb = new StringBuilder();
            sb.append(DeviceIdMasker.mask(placeId2, false));
            sb.append(" - ");
            sb.append(geofencingResult.name());
            sb.append("(");
            sb.append(value2);
            sb.append(")");
            Logger2.logInfo("FindGeofencingServiceImpl", "removeGeofence", sb.toString());
            mutable.put(placeId2, geofencingResult);
        }
        return mutable;
    }

    /**
     * Maps platform codes to results. For example, -6 gives ERROR_TOO_MANY_GEOFENCE and -100 gives
     * ERROR_LOCATION_CURRENTLY_UNAVAILABLE. Null and any unlisted code, such as 1 or -8, give
     * ERROR_UNKNOWN.
     */
    public final static GeofencingResult toGeofencingResult(Integer i) {
        if (i != null && i == 0) {
            return GeofencingResult.OPERATION_SUCCESS;
        }
        if (i != null && i == -1) {
            return GeofencingResult.ERROR_NOT_INITIALIZED;
        }
        if (i != null && i == -2) {
            return GeofencingResult.ERROR_ILLEGAL_ARGUMENT;
        }
        if (i != null && i == -3) {
            return GeofencingResult.ERROR_ID_NOT_EXIST;
        }
        if (i != null && i == -4) {
            return GeofencingResult.ERROR_EXCEPTION;
        }
        if (i != null && i == -5) {
            return GeofencingResult.ERROR_ALREADY_STARTED;
        }
        if (i != null && i == -6) {
            return GeofencingResult.ERROR_TOO_MANY_GEOFENCE;
        }
        if (i != null && i == -7) {
            return GeofencingResult.ERROR_NOT_SUPPORTED;
        }
        if (i != null && i == -100) {
            return GeofencingResult.ERROR_LOCATION_CURRENTLY_UNAVAILABLE;
        }
        return GeofencingResult.ERROR_UNKNOWN;
    }
}
