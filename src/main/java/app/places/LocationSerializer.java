/*
 * Converts Location to and from kotlinx.serialization formats using a thirteen-element descriptor
 * of address parts. Twelve elements are plain strings. Element 9, neighborhood, is a list whose
 * serializer comes lazily from Location.lazySerializers. deserialize walks whatever elements the
 * decoder reports, stores each in its own local and sets the matching bit of seen (bit n for index
 * n). It then passes all thirteen values plus the mask to the Location constructor. serialize
 * reads every field from the value and writes each one only when it differs from its default or
 * the format asks for defaults.
 */
package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import java.util.List;

public final class LocationSerializer implements GeneratedSerializer {
    public static final LocationSerializer INSTANCE = new LocationSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count 13 must equal the number of addElement calls below; the call order fixes each
        // element's index, its seen bit and its position in childSerializers.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Location", INSTANCE, 13);
        // Every element is marked optional, so input may omit any of these keys without failing.
        pluginDescriptor.addElement("address", true);
        pluginDescriptor.addElement("address_extended", true);
        pluginDescriptor.addElement("locality", true);
        pluginDescriptor.addElement("dma", true);
        pluginDescriptor.addElement("region", true);
        pluginDescriptor.addElement("postcode", true);
        pluginDescriptor.addElement("country", true);
        pluginDescriptor.addElement("admin_region", true);
        pluginDescriptor.addElement("post_town", true);
        pluginDescriptor.addElement("neighborhood", true);
        pluginDescriptor.addElement("po_box", true);
        pluginDescriptor.addElement("cross_street", true);
        // census_block is index 12, the highest index, so seen never uses bits above 4096.
        pluginDescriptor.addElement("census_block", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 9 of this array is read here, so other slots are never touched by this
        // serializer.
        kotlin.Lazy[] lazySerializers = Location.lazySerializers;
        kotlinx.serialization.KSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;

        // Only index 9 uses a lazily created list serializer from Location; every other element
        // is a string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (KSerializer) lazySerializers[9].getValue(), stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // Read once before the loop; slot 9 is dereferenced only when a neighborhood element
        // actually arrives.
        kotlin.Lazy[] lazySerializers = Location.lazySerializers;
        boolean decoding = true;
        String address = null;
        String addressExtended = null;
        String locality = null;
        String dma = null;
        String region = null;
        String postcode = null;
        String country = null;
        String adminRegion = null;
        String postTown = null;
        List neighborhood = null;
        String poBox = null;
        String crossStreet = null;
        String censusBlock = null;
        // Each case below sets bit 1 << index. Example: input with address and country only ends
        // with seen = 1 | 64 = 65.
        int seen = 0;
        // The loop keeps going until the decoder returns -1; a key that appears again replaces the
        // value stored earlier.
        while (decoding) {
            int index = beginStructure.decodeElementIndex(descriptor2);
            switch (index) {
                // -1 is the decoder's signal that no elements remain in this object.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    address = beginStructure.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    addressExtended = beginStructure.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    locality = beginStructure.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    dma = beginStructure.decodeStringElement(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    region = beginStructure.decodeStringElement(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    postcode = beginStructure.decodeStringElement(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    country = beginStructure.decodeStringElement(descriptor2, 6);
                    seen |= 64;
                    break;
                case 7:
                    adminRegion = beginStructure.decodeStringElement(descriptor2, 7);
                    seen |= 128;
                    break;
                case 8:
                    postTown = beginStructure.decodeStringElement(descriptor2, 8);
                    seen |= 256;
                    break;
                case 9:
                    // The current list goes in as the previous value, so a repeated neighborhood
                    // key gives the decoder the list already read instead of null.
                    neighborhood = beginStructure.decodeSerializableElement(descriptor2, 9, (KSerializer) lazySerializers[9].getValue(), neighborhood);
                    // 512 is 1 << 9, matching index 9.
                    seen |= 512;
                    break;
                case 10:
                    poBox = beginStructure.decodeStringElement(descriptor2, 10);
                    seen |= 1024;
                    break;
                case 11:
                    crossStreet = beginStructure.decodeStringElement(descriptor2, 11);
                    seen |= 2048;
                    break;
                case 12:
                    censusBlock = beginStructure.decodeStringElement(descriptor2, 12);
                    // 4096 is 1 << 12, the bit for the last element.
                    seen |= 4096;
                    break;
                default:
                    // Any index outside 0 to 12 means the decoder reported an element this
                    // descriptor does not declare.
                    throw new UnknownFieldException(index);
            }
        }
        // Must run after the loop so the decoder finishes this object before the caller reads on.
        beginStructure.endStructure(descriptor2);
        // Argument order follows the descriptor indices; absent fields get their defaults in
        // Location.
        return new Location(seen, address, addressExtended, locality, dma, region, postcode, country, adminRegion, postTown, neighborhood, poBox, crossStreet, censusBlock);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Location location2 = (Location) obj;
        // A null value is rejected here before the structure is opened.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location2, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
        // Fields are copied into locals first and then written in ascending index order, which is
        // the order the descriptor declares.
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        String censusBlock = location2.censusBlock;
        String crossStreet = location2.crossStreet;
        String poBox = location2.poBox;
        List neighborhood = location2.neighborhood;
        String postTown = location2.postTown;
        String adminRegion = location2.adminRegion;
        String country = location2.country;
        String postcode = location2.postcode;
        String region = location2.region;
        String dma = location2.dma;
        String locality = location2.locality;
        String addressExtended = location2.addressExtended;
        String address = location2.address;
        // The empty string is the default for every string element here: an empty address is
        // skipped unless defaults are requested, and any other value is written.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(address, "")) {
            beginStructure.encodeStringElement(descriptor2, 0, address);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(addressExtended, "")) {
            beginStructure.encodeStringElement(descriptor2, 1, addressExtended);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(locality, "")) {
            beginStructure.encodeStringElement(descriptor2, 2, locality);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(dma, "")) {
            beginStructure.encodeStringElement(descriptor2, 3, dma);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(region, "")) {
            beginStructure.encodeStringElement(descriptor2, 4, region);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(postcode, "")) {
            beginStructure.encodeStringElement(descriptor2, 5, postcode);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(country, "")) {
            beginStructure.encodeStringElement(descriptor2, 6, country);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || !kotlin.jvm.internal.Intrinsics.areEqual(adminRegion, "")) {
            beginStructure.encodeStringElement(descriptor2, 7, adminRegion);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(postTown, "")) {
            beginStructure.encodeStringElement(descriptor2, 8, postTown);
        }
        // List equality is used, so an empty neighborhood list of any kind matches the default and
        // is skipped unless defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || !kotlin.jvm.internal.Intrinsics.areEqual(neighborhood, kotlin.collections.EmptyList.INSTANCE)) {
            // The same slot-9 serializer used for decoding writes the list, so encoded and decoded
            // forms match.
            beginStructure.encodeSerializableElement(descriptor2, 9, (KSerializer) Location.lazySerializers[9].getValue(), neighborhood);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 10) || !kotlin.jvm.internal.Intrinsics.areEqual(poBox, "")) {
            beginStructure.encodeStringElement(descriptor2, 10, poBox);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 11) || !kotlin.jvm.internal.Intrinsics.areEqual(crossStreet, "")) {
            beginStructure.encodeStringElement(descriptor2, 11, crossStreet);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 12) || !kotlin.jvm.internal.Intrinsics.areEqual(censusBlock, "")) {
            beginStructure.encodeStringElement(descriptor2, 12, censusBlock);
        }
        // Closes the structure opened above; the number of elements written can range from none to
        // all thirteen, depending on values and format.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Location takes no type parameters, so the library's default answer is returned.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
