/*
 * Hands out the single shared PlaceResultSerializer instance as a KSerializer.
 */
package app.places;

public final class PlaceResultCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return (kotlinx.serialization.KSerializer)PlaceResultSerializer.INSTANCE;
   }
}
