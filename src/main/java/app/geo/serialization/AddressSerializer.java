/*
 * Encodes and decodes Address as a structure of seven string keys. One descriptor, built when the
 * class loads, fixes the key names and their indices. deserialize reads keys in whatever order the
 * decoder reports them and passes the values, plus a presence mask, to Address's constructor.
 * serialize writes all seven keys in index order.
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

/**
 * Serializer for Address with seven string fields, all required. Element indices 0..6 follow the
 * order of addElement calls and are shared by deserialize, serialize and childSerializers.
 */
public final class AddressSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor is
     * created with it as owner.
     */
    public static final AddressSerializer INSTANCE = new AddressSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The final argument 7 is the element count and must match both the addElement calls below
        // and the array from childSerializers.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.location_global.Address", INSTANCE, 7);
        // false marks each key as not optional, which matches the all-bits mask Address requires.
        // The snake_case names are the keys on the wire and are tied to the camelCase fields by
        // index.
        generated.addElement("address_name", false);
        generated.addElement("region_1depth_name", false);
        generated.addElement("region_2depth_name", false);
        generated.addElement("region_3depth_name", false);
        generated.addElement("mountain_yn", false);
        generated.addElement("main_address_no", false);
        generated.addElement("sub_address_no", false);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Holds one StringSerializer per element in index order, with the same instance reused for
        // all seven.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Fields may arrive in any order. Each decoded index sets its own bit in seen, and
        // Address checks that all seven bits are set.
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        String addressName = null;
        int seen = 0;
        String region1DepthName = null;
        String region2DepthName = null;
        String region3DepthName = null;
        String mountainYn = null;
        String mainAddressNo = null;
        String subAddressNo = null;
        boolean reading = true;
        while (reading) {
            // decodeElementIndex returns -1 once the structure has no more keys. Any index outside
            // 0..6 reaches the default branch.
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A repeated key overwrites the earlier value and sets the same bit again, so
                    // duplicates pass without error. Example: input with only address_name and
                    // mountain_yn leaves seen = 1 | 16 = 17.
                    addressName = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    region1DepthName = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                case 2:
                    region2DepthName = composite.decodeStringElement(desc, 2);
                    seen |= 4;
                    break;
                case 3:
                    region3DepthName = composite.decodeStringElement(desc, 3);
                    seen |= 8;
                    break;
                case 4:
                    mountainYn = composite.decodeStringElement(desc, 4);
                    seen |= 16;
                    break;
                case 5:
                    mainAddressNo = composite.decodeStringElement(desc, 5);
                    seen |= 32;
                    break;
                case 6:
                    subAddressNo = composite.decodeStringElement(desc, 6);
                    seen |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure after the loop. The mask is checked only after this, inside the
        // constructor.
        composite.endStructure(desc);
        // A missing key makes the Address constructor throw, because seen lacks its bit.
        return new Address(seen, addressName, region1DepthName, region2DepthName, region3DepthName, mountainYn, mainAddressNo, subAddressNo);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null check, so a null obj fails at checkNotNullParameter with a
        // NullPointerException.
        Address value = (Address) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor desc = descriptor;
        // Writes every field in descriptor index order, with nothing skipped because every key is
        // required. The output therefore sets all seven bits when decoded back.
        CompositeEncoder composite = encoder.beginStructure(desc);
        composite.encodeStringElement(desc, 0, value.addressName);
        composite.encodeStringElement(desc, 1, value.region1DepthName);
        composite.encodeStringElement(desc, 2, value.region2DepthName);
        composite.encodeStringElement(desc, 3, value.region3DepthName);
        composite.encodeStringElement(desc, 4, value.mountainYn);
        composite.encodeStringElement(desc, 5, value.mainAddressNo);
        composite.encodeStringElement(desc, 6, value.subAddressNo);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Address has no type parameters, so the interface default is used.
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
