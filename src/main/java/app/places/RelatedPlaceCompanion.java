package app.places;

import serial.Serializer;

/**
 * Hands out the single shared RelatedPlace serializer.
 */
public final class RelatedPlaceCompanion {
   public final Serializer serializer() {
      return RelatedPlaceSerializer.INSTANCE;
   }
}
