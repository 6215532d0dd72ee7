/*
 * Maps each GeofencingAvailability ordinal to a switch case number: AVAILABLE to 1,
 * UNAVAILABLE_FINE_LOCATION to 2, and every other constant to 0.
 */
package app.geofence;

import com.samsung.android.app.find.core.model.geofence.GeofencingAvailability;

public abstract class GeofencingAvailabilityMap {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$GeofencingAvailability;

    static {
        int[] is = new int[GeofencingAvailability.values().length];
        // Each write has its own try, so a constant absent at run time leaves its slot 0 instead
        // of breaking class setup.
        try {
            is[GeofencingAvailability.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GeofencingAvailability.UNAVAILABLE_FINE_LOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$GeofencingAvailability = is;
    }
}
