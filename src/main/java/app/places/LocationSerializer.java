package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.find.dispatch.g_2;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import de.r0_2;
import fe.n_2;
import java.util.List;

public final class LocationSerializer implements C_2 {
    public static final LocationSerializer INSTANCE = new LocationSerializer();
    private static final g_2 descriptor;

    static {
        // Thirteen optional elements; their order fixes indices 0 to 12, and only neighborhood at
        // 9 is a list.
        e0_2 pluginDescriptor = new e0_2("com.samsung.android.app.find.external.searchplace_global.Location", INSTANCE, 13);
        pluginDescriptor.k("address", true);
        pluginDescriptor.k("address_extended", true);
        pluginDescriptor.k("locality", true);
        pluginDescriptor.k("dma", true);
        pluginDescriptor.k("region", true);
        pluginDescriptor.k("postcode", true);
        pluginDescriptor.k("country", true);
        pluginDescriptor.k("admin_region", true);
        pluginDescriptor.k("post_town", true);
        pluginDescriptor.k("neighborhood", true);
        pluginDescriptor.k("po_box", true);
        pluginDescriptor.k("cross_street", true);
        pluginDescriptor.k("census_block", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final a[] childSerializers() {
        kotlin.Lazy[] lazySerializers = Location2.lazySerializers;
        r0_2 stringSerializer = r0_2.a;

        // Only index 9 uses a lazily created list serializer from Location2; every other element
        // is a string.
        return new a[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, (a) lazySerializers[9].getValue(), stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        g_2 descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.c(descriptor2);
        kotlin.Lazy[] lazySerializers = Location2.lazySerializers;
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
        // Bit n marks field n, so neighborhood is 512 and censusBlock 4096, the highest of the 13
        // bits.
        int seen = 0;
        while (decoding) {
            int index = beginStructure.k(descriptor2);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    address = beginStructure.y(descriptor2, 0);
                    seen |= 1;
                    break;
                case 1:
                    addressExtended = beginStructure.y(descriptor2, 1);
                    seen |= 2;
                    break;
                case 2:
                    locality = beginStructure.y(descriptor2, 2);
                    seen |= 4;
                    break;
                case 3:
                    dma = beginStructure.y(descriptor2, 3);
                    seen |= 8;
                    break;
                case 4:
                    region = beginStructure.y(descriptor2, 4);
                    seen |= 16;
                    break;
                case 5:
                    postcode = beginStructure.y(descriptor2, 5);
                    seen |= 32;
                    break;
                case 6:
                    country = beginStructure.y(descriptor2, 6);
                    seen |= 64;
                    break;
                case 7:
                    adminRegion = beginStructure.y(descriptor2, 7);
                    seen |= 128;
                    break;
                case 8:
                    postTown = beginStructure.y(descriptor2, 8);
                    seen |= 256;
                    break;
                case 9:
                    // Previous value is passed so a repeated neighborhood key can be merged by the
                    // decoder.
                    neighborhood = (List) beginStructure.j(descriptor2, 9, (a) lazySerializers[9].getValue(), neighborhood);
                    seen |= 512;
                    break;
                case 10:
                    poBox = beginStructure.y(descriptor2, 10);
                    seen |= 1024;
                    break;
                case 11:
                    crossStreet = beginStructure.y(descriptor2, 11);
                    seen |= 2048;
                    break;
                case 12:
                    censusBlock = beginStructure.y(descriptor2, 12);
                    seen |= 4096;
                    break;
                default:
                    // Any index outside 0 to 12 is rejected as unknown.
                    throw new j(index);
            }
        }
        beginStructure.a(descriptor2);
        // Argument order follows the descriptor indices; absent fields get their defaults in
        // Location2.
        return new Location2(seen, address, addressExtended, locality, dma, region, postcode, country, adminRegion, postTown, neighborhood, poBox, crossStreet, censusBlock);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        Location2 location2 = (Location2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location2, "value");
        g_2 descriptor2 = getDescriptor();
        b_2 beginStructure = encoder.c(descriptor2);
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
        // Each string is written only when non-empty or when defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(address, "")) {
            ((n_2) beginStructure).z(descriptor2, 0, address);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(addressExtended, "")) {
            ((n_2) beginStructure).z(descriptor2, 1, addressExtended);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(locality, "")) {
            ((n_2) beginStructure).z(descriptor2, 2, locality);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(dma, "")) {
            ((n_2) beginStructure).z(descriptor2, 3, dma);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(region, "")) {
            ((n_2) beginStructure).z(descriptor2, 4, region);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || !kotlin.jvm.internal.Intrinsics.areEqual(postcode, "")) {
            ((n_2) beginStructure).z(descriptor2, 5, postcode);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(country, "")) {
            ((n_2) beginStructure).z(descriptor2, 6, country);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || !kotlin.jvm.internal.Intrinsics.areEqual(adminRegion, "")) {
            ((n_2) beginStructure).z(descriptor2, 7, adminRegion);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || !kotlin.jvm.internal.Intrinsics.areEqual(postTown, "")) {
            ((n_2) beginStructure).z(descriptor2, 8, postTown);
        }
        // Neighborhood is skipped when it equals the shared empty list default.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || !kotlin.jvm.internal.Intrinsics.areEqual(neighborhood, gc.r_2.a_2)) {
            ((n_2) beginStructure).y(descriptor2, 9, (a) Location2.lazySerializers[9].getValue(), neighborhood);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 10) || !kotlin.jvm.internal.Intrinsics.areEqual(poBox, "")) {
            ((n_2) beginStructure).z(descriptor2, 10, poBox);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 11) || !kotlin.jvm.internal.Intrinsics.areEqual(crossStreet, "")) {
            ((n_2) beginStructure).z(descriptor2, 11, crossStreet);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 12) || !kotlin.jvm.internal.Intrinsics.areEqual(censusBlock, "")) {
            ((n_2) beginStructure).z(descriptor2, 12, censusBlock);
        }
        // Closes the structure after all 13 elements are considered.
        beginStructure.a(descriptor2);
    }
}
