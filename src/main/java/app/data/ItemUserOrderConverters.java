/*
 * Companion holder whose only behaviour is reporting an empty list of required type converters;
 * the marker constructor just delegates to the private one.
 */
package app.data;

import kotlin.reflect.KClass;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ItemUserOrderConverters {
   private ItemUserOrderConverters() {
   }

   public ItemUserOrderConverters(DefaultConstructorMarker marker) {
      this();
   }

   public final List<KClass> getRequiredConverters() {
      return (List) EmptyList.INSTANCE;
   }
}
