package app.places;

public final class ParkingCompanion {
    /**
     * Returns the shared ParkingSerializer singleton.
     */
    public final Zd.a serializer() {
        return ParkingSerializer.INSTANCE;
    }
}
