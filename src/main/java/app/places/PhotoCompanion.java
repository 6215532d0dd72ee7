/*
 * Gives callers the Photo serializer by returning the shared PhotoSerializer instance.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class PhotoCompanion {
   public final KSerializer serializer() {
      return PhotoSerializer.INSTANCE;
   }
}
