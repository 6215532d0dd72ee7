/*
 * Tells whether a coordinate lies inside any of four fixed latitude and longitude rectangles, with
 * a hit further gated by a feature flag and the static fallback switch.
 */
package app.geo;

import app.locale.FeatureFlags;


import java.util.List;

public abstract class ServiceAreas {
    public static boolean fallback;
    public static final List areas = kotlin.collections.CollectionsKt.listOf(new CoordinateArea[]{
            new CoordinateArea(32.855719, 125.311205, 34.488406, 128.425829),
            new CoordinateArea(34.488406, 125.311205, 34.800231, 129.123461),
            new CoordinateArea(34.800231, 125.311205, 36.341638, 130.414355),
            new CoordinateArea(36.341638, 124.305956, 38.668317, 132.0)
    });

    public static boolean isInArea(double latitude, double longitude) {
        for (Object item : areas) {
            CoordinateArea area = (CoordinateArea) item;
            // Lower bounds are exclusive and upper bounds inclusive, so latitude 34.488406 belongs
            // to the first box, not the second.
            if (area.bottom < latitude && latitude <= area.top && area.left < longitude && longitude <= area.right) {
                // A hit yields false only when the flag is off and fallback is set.
                return FeatureFlags.isEnabled() || !fallback;
            }
        }
        return false;
    }
}
