/*
 * Lists the type converters needed by RepDeviceDao_Impl; none are needed, so getRequiredConverters
 * returns an empty list.
 */
package app.data;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class RepDeviceDaoCompanion {
   private RepDeviceDaoCompanion() {
   }

   public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
   }

   public RepDeviceDaoCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
   }
}
