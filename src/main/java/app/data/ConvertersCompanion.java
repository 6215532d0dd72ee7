/*
 * Lists the type converters a data access class needs, here only the Kotlin class of
 * JsonListConverter. The marker constructor simply delegates to the private no-argument
 * constructor.
 */
package app.data;

import app.db.converter.JsonListConverter;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ConvertersCompanion {
   private ConvertersCompanion() {
   }

   /**
    * Builds a new one-element list on each call, wrapping JsonListConverter.class through
    * Reflection.
    */
   public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.listOf(Reflection.getOrCreateKotlinClass(JsonListConverter.class));
   }

   public ConvertersCompanion(DefaultConstructorMarker $constructor_marker) {
      this();
   }
}
