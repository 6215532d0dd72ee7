/*
 * Gives callers the shared RelatedPlaceSerializer singleton for encoding and decoding
 * RelatedPlace.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class RelatedPlaceCompanion {
   public final KSerializer serializer() {
      return RelatedPlaceSerializer.INSTANCE;
   }
}
