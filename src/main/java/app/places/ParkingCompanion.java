/*
 * Returns the shared ParkingSerializer instance for Parking values.
 */
package app.places;

public final class ParkingCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ParkingSerializer.INSTANCE;
    }
}
