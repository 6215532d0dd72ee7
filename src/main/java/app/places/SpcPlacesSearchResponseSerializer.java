/*
 * Reads and writes PlacesSearchResponse under the serial name SpcPlacesSearchResponse, as a
 * structure whose single element is the required results list. The list serializer comes from
 * PlacesSearchResponse.serializers[0], a lazy value resolved at each use.
 */
package app.places;

import java.util.List;

public final class SpcPlacesSearchResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final SpcPlacesSearchResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        SpcPlacesSearchResponseSerializer serializer = new SpcPlacesSearchResponseSerializer();
        INSTANCE = serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.SpcPlacesSearchResponse", serializer, 1);
        // The false flag makes results a required element, unlike the optional elements of
        // Geocode.
        serialDescriptor.addElement("results", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // The serializer is taken from the first lazy entry, so it is created on first access and
        // then reused.
        return new kotlinx.serialization.KSerializer[]{(kotlinx.serialization.KSerializer) PlacesSearchResponse.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SpcPlacesSearchResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        kotlin.Lazy[] serializers = PlacesSearchResponse.serializers;
        boolean reading = true;
        List results = null;

        int mask = 0;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }

                // The earlier results value is passed as the old value, so a repeated element
                // leaves the last one read.
                results = input.decodeSerializableElement(descriptor, 0, (kotlinx.serialization.KSerializer) serializers[0].getValue(), results);
                // mask becomes 1 only if results appeared. If results never appears, the
                // constructor receives mask 0 and a null list.
                mask = 1;
            } else {
                reading = false;
            }
        }

        input.endStructure(descriptor);
        // The decoded list goes straight into the PlacesSearchResponse constructor, together with
        // the presence mask.
        return new PlacesSearchResponse(mask, results);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        PlacesSearchResponse response = (PlacesSearchResponse) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SpcPlacesSearchResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        kotlinx.serialization.KSerializer resultsSerializer = (kotlinx.serialization.KSerializer) PlacesSearchResponse.serializers[0].getValue();
        // results is written every time, with no default check, because the element is required.
        output.encodeSerializableElement(descriptor, 0, resultsSerializer, response.results);
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type parameters, so the default implementation is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
