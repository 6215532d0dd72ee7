/*
 * Hands out the single shared AmenitiesSerializer instance as a KSerializer.
 */
package app.places;

public final class AmenitiesCompanion {
   public final kotlinx.serialization.KSerializer serializer() {
      return (kotlinx.serialization.KSerializer)AmenitiesSerializer.INSTANCE;
   }
}
