/*
 * Maps each NotificationType ordinal to a small switch index: ENTER 1, EXIT 2, ALL 3, and any
 * other constant 0.
 */
package app.geofencing;

import com.samsung.android.app.find.core.model.geofence.NotificationType;

public abstract class NotificationTypeMapping {
   public static final int[] $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType;

   static {
      int[] mapping = new int[NotificationType.values().length];
      // Each assignment is guarded on its own, so a constant missing at runtime leaves its slot at
      // 0 without stopping the others.
      try {
         mapping[NotificationType.ENTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NotificationType.EXIT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[NotificationType.ALL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$samsung$android$app$find$core$model$geofence$NotificationType = mapping;
   }
}
