package app.places;

public final class SpcPlacesSearchResponseCompanion {

    public final Zd.a serializer() {
        return SpcPlacesSearchResponseSerializer.INSTANCE;
    }
}
