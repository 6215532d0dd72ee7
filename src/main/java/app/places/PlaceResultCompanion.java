package app.places;

public final class PlaceResultCompanion {
   /**
    * Always returns the single shared PlaceResultSerializer instance.
    */
   public final Zd.a serializer() {
      return (Zd.a)PlaceResultSerializer.INSTANCE;
   }
}
