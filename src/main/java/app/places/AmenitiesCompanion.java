package app.places;

public final class AmenitiesCompanion {
   /**
    * Always returns the single shared AmenitiesSerializer instance.
    */
   public final Zd.a serializer() {
      return (Zd.a)AmenitiesSerializer.INSTANCE;
   }
}
