/*
 * Builds two lookup tables at class load, one per enum, that turn an enum constant's ordinal into
 * a small case number for switch statements elsewhere.
 */
package app.find.repository;

import com.samsung.android.app.find.core.model.geofence.GeofenceType;
import com.samsung.android.app.find.core.model.geofence.NotificationType;

// Maps NotificationType and GeofenceType ordinals to switch case indices.
public abstract class GeofenceTypeMappings {
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType;
    public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$GeofenceType;

    static {
        // The table is sized from values().length, so every ordinal has a slot; ordinals not set
        // below stay 0, which matches no case.
        int[] notificationMapping = new int[NotificationType.values().length];
        // If a constant is missing from the enum at run time, NoSuchFieldError is swallowed and
        // that slot stays 0 rather than failing class loading.
        try {
            notificationMapping[NotificationType.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            notificationMapping[NotificationType.EXIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType = notificationMapping;
        int[] geofenceMapping = new int[GeofenceType.values().length];
        try {
            geofenceMapping[GeofenceType.PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            geofenceMapping[GeofenceType.SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$samsung$android$app$find$core$model$geofence$GeofenceType = geofenceMapping;
    }
}
