/*
 * Encodes and decodes RoadAddress as a structure of ten string elements. They are named in
 * snake_case and indexed 0 to 9 in the constructor's parameter order. Decoding accepts elements in
 * any order and records each one in a bitmask as bit 1 << index. It then hands all values plus the
 * mask to the RoadAddress constructor, which rejects any object with a missing field. Encoding
 * always writes all ten elements in index order.
 */
package app.geo.serialization;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class RoadAddressSerializer implements GeneratedSerializer {
    public static final RoadAddressSerializer INSTANCE = new RoadAddressSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count of 10 must equal the number of addElement calls. Each call's position is that
        // element's index, which ties it to its switch case, its mask bit and its constructor
        // argument.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.RoadAddress", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("address_name", false);
        pluginGeneratedSerialDescriptor.addElement("region_1depth_name", false);
        pluginGeneratedSerialDescriptor.addElement("region_2depth_name", false);
        pluginGeneratedSerialDescriptor.addElement("region_3depth_name", false);
        pluginGeneratedSerialDescriptor.addElement("road_name", false);
        pluginGeneratedSerialDescriptor.addElement("underground_yn", false);
        pluginGeneratedSerialDescriptor.addElement("main_building_no", false);
        pluginGeneratedSerialDescriptor.addElement("sub_building_no", false);
        pluginGeneratedSerialDescriptor.addElement("building_name", false);
        pluginGeneratedSerialDescriptor.addElement("zone_no", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer for each element, in index order; the array length must stay 10.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Every value below starts as null and stays null if its element never appears. The mask,
        // not the values, decides whether construction succeeds.
        int seenMask = 0;
        String addressName = null;
        String region1DepthName = null;
        String region2DepthName = null;
        String region3DepthName = null;
        String roadName = null;
        String undergroundYn = null;
        String mainBuildingNo = null;
        String subBuildingNo = null;
        String buildingName = null;
        String zoneNo = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // Each case stores one string and sets bit 1 << index; for example, case 5 sets 32. A
            // key seen twice keeps its last value and sets its bit again harmlessly. Index -1 ends
            // the loop. If the input holds only address_name and road_name, the mask ends at 1 |
            // 16 = 17 and the constructor throws.
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    addressName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    region1DepthName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    region2DepthName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    region3DepthName = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    roadName = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    undergroundYn = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    mainBuildingNo = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    subBuildingNo = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenMask |= 128;
                    break;
                case 8:
                    buildingName = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    zoneNo = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                // An index outside 0 to 9 means the input named an element this descriptor does
                // not declare.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed after the last element and before the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new RoadAddress(seenMask, addressName, region1DepthName, region2DepthName, region3DepthName, roadName, undergroundYn, mainBuildingNo, subBuildingNo, buildingName, zoneNo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Rejects a null value, then writes all ten fields as string elements in index order within
     * one structure.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RoadAddress roadAddress = (RoadAddress) obj;
        Intrinsics.checkNotNullParameter(roadAddress, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        CompositeEncoder elementEncoder = compositeEncoder;
        elementEncoder.encodeStringElement(serialDescriptor, 0, roadAddress.addressName);
        elementEncoder.encodeStringElement(serialDescriptor, 1, roadAddress.region1DepthName);
        elementEncoder.encodeStringElement(serialDescriptor, 2, roadAddress.region2DepthName);
        elementEncoder.encodeStringElement(serialDescriptor, 3, roadAddress.region3DepthName);
        elementEncoder.encodeStringElement(serialDescriptor, 4, roadAddress.roadName);
        elementEncoder.encodeStringElement(serialDescriptor, 5, roadAddress.undergroundYn);
        elementEncoder.encodeStringElement(serialDescriptor, 6, roadAddress.mainBuildingNo);
        elementEncoder.encodeStringElement(serialDescriptor, 7, roadAddress.subBuildingNo);
        elementEncoder.encodeStringElement(serialDescriptor, 8, roadAddress.buildingName);
        elementEncoder.encodeStringElement(serialDescriptor, 9, roadAddress.zoneNo);
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * RoadAddress has no type parameters, so the library default is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
