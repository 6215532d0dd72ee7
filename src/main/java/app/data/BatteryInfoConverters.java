/*
 * Companion holder that reports an empty list of required type converters; the marker constructor
 * simply forwards to the private one.
 */
package app.data;

import kotlin.reflect.KClass;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BatteryInfoConverters {
   private BatteryInfoConverters() {
   }

   public BatteryInfoConverters(DefaultConstructorMarker marker) {
      this();
   }

   public final List<KClass> getRequiredConverters() {
      return (List) EmptyList.INSTANCE;
   }
}
