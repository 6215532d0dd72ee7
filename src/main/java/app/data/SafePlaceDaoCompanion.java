/*
 * Lists the type converters needed by the safe place data access class; none are needed, so
 * getRequiredConverters returns an empty list.
 */
package app.data;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

public final class SafePlaceDaoCompanion {
   private SafePlaceDaoCompanion() {
   }

   public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
   }

   public SafePlaceDaoCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
   }
}
