package app.places;

public final class GeocodeCompanion {

    public final Zd.a serializer() {
        return GeocodeSerializer.INSTANCE;
    }
}
