/*
 * Reads and writes Geocode as a two-element structure, latitude at index 0 and longitude at index
 * 1. Decoding loops over element indices, tracking presence in a bit mask that the Geocode
 * constructor uses to default missing values. Encoding omits zero coordinates unless the format
 * asks for defaults.
 */
package app.places;

public final class GeocodeSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final GeocodeSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor takes the
        // serializer itself as an argument.
        GeocodeSerializer serializer = new GeocodeSerializer();
        INSTANCE = serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Geocode", serializer, 2);
        // The true flag marks each element as optional, so input may leave either coordinate out.
        serialDescriptor.addElement("latitude", true);
        serialDescriptor.addElement("longitude", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer doubleSerializer = kotlinx.serialization.internal.DoubleSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GeocodeSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit 1 records that latitude was read and bit 2 records longitude. For input with only
        // latitude, mask ends at 1.
        int mask = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        boolean reading = true;
        while (reading) {
            // An index of -1 means no more elements and ends the loop.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 throws UnknownFieldException.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    longitude = input.decodeDoubleElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                latitude = input.decodeDoubleElement(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = false;
        }
        // endStructure is called only after the loop finishes, so an exception in the loop skips
        // it.
        input.endStructure(descriptor);
        // A missing coordinate becomes 0.0 through the mask, not through the local defaults.
        return new Geocode(mask, latitude, longitude);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Geocode geocode = (Geocode) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geocode, "value");
        double longitude = geocode.longitude;
        double latitude = geocode.latitude;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GeocodeSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        // An exact 0.0 is skipped unless the encoder asks for defaults. -0.0 is still written,
        // since Double.compare ranks it below 0.0.
        if (output.shouldEncodeElementDefault(descriptor, 0) || Double.compare(latitude, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 0, latitude);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || Double.compare(longitude, 0.0) != 0) {
            output.encodeDoubleElement(descriptor, 1, longitude);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type parameters, so the default implementation is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
