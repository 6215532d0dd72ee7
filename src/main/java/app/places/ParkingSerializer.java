/*
 * Reads and writes a Parking value through kotlinx.serialization as five optional boolean
 * elements: parking, street_parking, valet_parking, public_lot and private_lot. The descriptor's
 * element indices tie together the child serializer array, the decode branches, the presence-mask
 * bits and the Parking constructor's arguments. Decoding gathers the flags and a mask before
 * building the object. Encoding omits false flags unless the encoder wants defaults.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class ParkingSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Assigned before the static block runs, so the descriptor gets a non-null reference to this
     * serializer.
     */
    public static final ParkingSerializer INSTANCE = new ParkingSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count 5 must equal the addElement calls that follow. Because each element is marked
        // optional, a missing key leaves its bit clear and the Parking constructor sets that flag
        // to false.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor parkingDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Parking", INSTANCE, 5);
        parkingDescriptor.addElement("parking", true);
        parkingDescriptor.addElement("street_parking", true);
        parkingDescriptor.addElement("valet_parking", true);
        parkingDescriptor.addElement("public_lot", true);
        parkingDescriptor.addElement("private_lot", true);
        descriptor = parkingDescriptor;
    }

    /**
     * Index i of this array serves descriptor element i.
     */
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean parking = false;
        boolean streetParking = false;
        boolean valetParking = false;
        boolean publicLot = false;
        boolean privateLot = false;
        // Loops until decodeElementIndex returns -1. Each branch stores one flag and sets bit 1 <<
        // index. Example: input carrying street_parking and private_lot gives seen = 2 | 16 = 18.
        while (readMore) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                parking = composite.decodeBooleanElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                streetParking = composite.decodeBooleanElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                valetParking = composite.decodeBooleanElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                publicLot = composite.decodeBooleanElement(serialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                privateLot = composite.decodeBooleanElement(serialDescriptor, 4);
                seen |= 16;
            } else {
                // Any index other than -1 through 4 is rejected.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.endStructure(serialDescriptor);
        // Arguments follow the Parking constructor's parameter order, not the field declaration
        // order.
        return new Parking(seen, parking, streetParking, valetParking, publicLot, privateLot);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        Parking value = (Parking) obj;
        // A null value is rejected here, before any field is read or any output is begun.
        Intrinsics.checkNotNullParameter(value, "value");
        boolean privateLot = value.privateLot;
        boolean publicLot = value.publicLot;
        boolean valetParking = value.valetParking;
        boolean streetParking = value.streetParking;
        boolean parking = value.parking;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || parking) {
            composite.encodeBooleanElement(serialDescriptor, 0, parking);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || streetParking) {
            composite.encodeBooleanElement(serialDescriptor, 1, streetParking);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || valetParking) {
            composite.encodeBooleanElement(serialDescriptor, 2, valetParking);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || publicLot) {
            composite.encodeBooleanElement(serialDescriptor, 3, publicLot);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || privateLot) {
            composite.encodeBooleanElement(serialDescriptor, 4, privateLot);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Parking has no type parameters, so the interface default is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
