package app.places;

import uc.k_2;

public final class ParkingSerializer implements de.C_2 {
    public static final ParkingSerializer INSTANCE = new ParkingSerializer();
    private static final be.g_2 descriptor;

    static {
        // Element indices 0 to 4 come from this order and must match deserialize and serialize.
        de.e0_2 parkingDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Parking", INSTANCE, 5);
        parkingDescriptor.k("parking", true);
        parkingDescriptor.k("street_parking", true);
        parkingDescriptor.k("valet_parking", true);
        parkingDescriptor.k("public_lot", true);
        parkingDescriptor.k("private_lot", true);
        descriptor = parkingDescriptor;
    }

    public final Zd.a[] childSerializers() {
        de.f booleanSerializer = de.f.a;
        return new Zd.a[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    /**
     * Each element read sets its bit in seen, which Parking uses to tell an absent flag from an
     * explicit false.
     */
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 serialDescriptor = descriptor;
        ce.a composite = decoder.c(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean parking = false;
        boolean streetParking = false;
        boolean valetParking = false;
        boolean publicLot = false;
        boolean privateLot = false;
        while (readMore) {
            int index = composite.k(serialDescriptor);
            // A -1 ends reading; an index outside 0 to 4 throws.
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                parking = composite.l(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                streetParking = composite.l(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                valetParking = composite.l(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                publicLot = composite.l(serialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                privateLot = composite.l(serialDescriptor, 4);
                seen |= 16;
            } else {
                throw new Zd.j(index);
            }
        }
        composite.a(serialDescriptor);
        return new Parking(seen, parking, streetParking, valetParking, publicLot, privateLot);
    }

    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    /**
     * False flags are skipped unless composite.k requests defaults; true flags are always written.
     */
    public final void serialize(ce.d_2 encoder, Object obj) {
        Parking value = (Parking) obj;
        k_2.f(value, "value");
        boolean privateLot = value.privateLot;
        boolean publicLot = value.publicLot;
        boolean valetParking = value.valetParking;
        boolean streetParking = value.streetParking;
        boolean parking = value.parking;
        be.g_2 serialDescriptor = descriptor;
        ce.b_2 composite = encoder.c(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.k(serialDescriptor) || parking) {
            ((fe.n_2) composite).s(serialDescriptor, 0, parking);
        }
        if (composite.k(serialDescriptor) || streetParking) {
            ((fe.n_2) composite).s(serialDescriptor, 1, streetParking);
        }
        if (composite.k(serialDescriptor) || valetParking) {
            ((fe.n_2) composite).s(serialDescriptor, 2, valetParking);
        }
        if (composite.k(serialDescriptor) || publicLot) {
            ((fe.n_2) composite).s(serialDescriptor, 3, publicLot);
        }
        if (composite.k(serialDescriptor) || privateLot) {
            ((fe.n_2) composite).s(serialDescriptor, 4, privateLot);
        }
        composite.a(serialDescriptor);
    }
}
