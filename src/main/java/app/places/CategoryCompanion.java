/*
 * Gives callers the shared CategorySerializer singleton for encoding and decoding Category.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class CategoryCompanion {
   public final KSerializer serializer() {
      return CategorySerializer.INSTANCE;
   }
}
