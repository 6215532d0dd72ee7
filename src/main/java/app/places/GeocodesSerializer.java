/*
 * Reads and writes Geocodes as a structure with one optional, nullable element, main, delegating
 * the nested value to GeocodeSerializer. Decoding sets a presence mask for the constructor, and
 * encoding leaves out a null main unless defaults are requested.
 */
package app.places;

public final class GeocodesSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final GeocodesSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        GeocodesSerializer serializer = new GeocodesSerializer();
        INSTANCE = serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Geocodes", serializer, 1);
        // The element is optional, so an empty structure decodes to a Geocodes with main null.
        serialDescriptor.addElement("main", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The nullable wrapper lets main be written and read as an explicit null as well as a
        // Geocode.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(GeocodeSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GeocodesSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        Geocode main = null;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
                // The previously decoded main is passed as the old value. If the element appears
                // twice, the last one read is kept.
                main = input.decodeNullableSerializableElement(descriptor, 0, GeocodeSerializer.INSTANCE, main);
                // mask is assigned rather than OR-ed because there is only the one field.
                mask = 1;
                continue;
            }
            reading = false;
        }
        input.endStructure(descriptor);
        // The mask is 0 when main never appeared, and the constructor then stores null.
        return new Geocodes(mask, main);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Geocodes geocodes = (Geocodes) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geocodes, "value");
        Geocode main = geocodes.main;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = GeocodesSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        // A null main is omitted unless the encoder asks for defaults. In that case an explicit
        // null is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || main != null) {
            output.encodeNullableSerializableElement(descriptor, 0, GeocodeSerializer.INSTANCE, main);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
