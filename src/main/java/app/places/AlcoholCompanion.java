/*
 * Gives callers the Alcohol serializer by returning the shared AlcoholSerializer instance.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class AlcoholCompanion {
   public final KSerializer serializer() {
      return AlcoholSerializer.INSTANCE;
   }
}
