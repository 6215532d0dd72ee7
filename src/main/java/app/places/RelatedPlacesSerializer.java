/*
 * Converts RelatedPlaces objects to and from kotlinx.serialization formats as a two-element
 * structure: a nullable RelatedPlace at index 0 and a list of RelatedPlace at index 1. The list
 * serializer comes lazily from RelatedPlaces.childSerializers, so the decode, encode and
 * child-serializer paths share one instance. Decoding tracks in a mask which elements appeared, so
 * the constructor can supply null and an empty list for the rest. Encoding drops values equal to
 * those defaults unless the format asks for them.
 */
package app.places;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.Lazy;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class RelatedPlacesSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    /**
     * INSTANCE is set before the static block below runs, so the descriptor receives a non-null
     * serializer.
     */
    public static final RelatedPlacesSerializer INSTANCE = new RelatedPlacesSerializer();

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.RelatedPlaces", INSTANCE, 2);
        descriptorBuilder.addElement("parent", true);
        descriptorBuilder.addElement("children", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] access$getChildSerializers$cp = RelatedPlaces.childSerializers;
        // The parent serializer is wrapped with getNullable so the element admits null, while the
        // list serializer is taken from slot 1 of the lazy array.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(RelatedPlaceSerializer.INSTANCE), (KSerializer) access$getChildSerializers$cp[1].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] access$getChildSerializers$cp = RelatedPlaces.childSerializers;
        List children = null;
        boolean reading = true;
        RelatedPlace relatedPlace = null;
        int seen = 0;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                // The value decoded so far is handed back as the previous value; on the first read
                // it is null.
                relatedPlace = beginStructure.decodeNullableSerializableElement(descriptor2, 0, RelatedPlaceSerializer.INSTANCE, relatedPlace);
                seen |= 1;
            } else if (decodeElementIndex != 1) {
                // Indices other than -1, 0 and 1 throw UnknownFieldException.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                children = beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer) access$getChildSerializers$cp[1].getValue(), children);
                seen |= 2;
            }
        }
        beginStructure.endStructure(descriptor2);
        return new RelatedPlaces(seen, relatedPlace, children);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        RelatedPlaces relatedPlaces = (RelatedPlaces) obj;
        Intrinsics.checkNotNullParameter(relatedPlaces, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        Lazy[] access$getChildSerializers$cp = RelatedPlaces.childSerializers;
        // A null parent is the default, so it is skipped unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || relatedPlaces.parent != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, RelatedPlaceSerializer.INSTANCE, relatedPlaces.parent);
        }
        // areEqual uses List equality, so any empty list counts as the default and is skipped; it
        // decodes back to EmptyList.INSTANCE through the mask.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(relatedPlaces.children, EmptyList.INSTANCE)) {
            beginStructure.encodeSerializableElement(descriptor2, 1, (KSerializer) access$getChildSerializers$cp[1].getValue(), relatedPlaces.children);
        }
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
