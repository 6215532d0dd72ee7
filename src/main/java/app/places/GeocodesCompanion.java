package app.places;

public final class GeocodesCompanion {

    public final Zd.a serializer() {
        return GeocodesSerializer.INSTANCE;
    }
}
