/*
 * Holds five parking flags. Each is false when the constructor's presence mask leaves its bit
 * clear. equals and hashCode cover all five, and the companion supplies ParkingSerializer.
 */
package app.places;

import app.pool.StringUtil;

@kotlinx.serialization.Serializable
public final class Parking {
    public static final ParkingCompanion Companion = new ParkingCompanion();
    public final boolean parking;
    public final boolean privateLot;
    public final boolean publicLot;
    public final boolean streetParking;
    public final boolean valetParking;

    // Bits of seen mark the properties that were present; the others take their defaults.
    public Parking(int seen, boolean parking, boolean streetParking, boolean valetParking, boolean publicLot, boolean privateLot) {
        // Bits follow the parameter order: parking 1, streetParking 2, valetParking 4, publicLot
        // 8, privateLot 16. Example: seen = 24 keeps only publicLot and privateLot as passed.
        if ((seen & 1) == 0) {
            this.parking = false;
        } else {
            this.parking = parking;
        }
        if ((seen & 2) == 0) {
            this.streetParking = false;
        } else {
            this.streetParking = streetParking;
        }
        if ((seen & 4) == 0) {
            this.valetParking = false;
        } else {
            this.valetParking = valetParking;
        }
        if ((seen & 8) == 0) {
            this.publicLot = false;
        } else {
            this.publicLot = publicLot;
        }
        if ((seen & 16) == 0) {
            this.privateLot = false;
        } else {
            this.privateLot = privateLot;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Parking)) {
            return false;
        }
        // The local shares its name with the parking field, so this.parking and parking.parking
        // read two different objects.
        Parking parking = (Parking) obj;
        if (this.parking != parking.parking) {
            return false;
        }
        if (this.streetParking != parking.streetParking) {
            return false;
        }
        if (this.valetParking != parking.valetParking) {
            return false;
        }
        if (this.publicLot != parking.publicLot) {
            return false;
        }
        return this.privateLot == parking.privateLot;
    }

    public final int hashCode() {
        // Starts from Boolean.hashCode(parking) * 31 and folds streetParking, valetParking and
        // publicLot with factor 31. It then adds privateLot's hash, 1231 for true or 1237 for
        // false, last.
        return Boolean.hashCode(this.privateLot) + StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(Boolean.hashCode(this.parking) * 31, 31, this.streetParking), 31, this.valetParking), 31, this.publicLot);
    }

    public final String toString() {
        // The label literals fix the output order Parking(parking=..., ..., privateLot=...).
        StringBuilder beginFlags = StringUtil.startFields(this.parking, "Parking(parking=", ", streetParking=", ", valetParking=", this.streetParking);
        StringUtil.appendBooleans(beginFlags, this.valetParking, ", publicLot=", this.publicLot, ", privateLot=");
        return StringUtil.endFormat(beginFlags, this.privateLot, ")");
    }
}
