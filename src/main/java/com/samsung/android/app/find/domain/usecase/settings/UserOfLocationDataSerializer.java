/*
 * Converts UserOfLocationData to and from kotlinx.serialization formats as a structure of two
 * required elements: default, a UseOfLocationLink, and others, a list. The link uses the shared
 * link serializer directly. The list serializer comes from index 1 of UserOfLocationData's lazy
 * child-serializer array and is resolved on first use. deserialize records which elements arrived
 * in a bit mask passed to the constructor, and serialize hands the writes to
 * UserOfLocationData.write.
 */
package com.samsung.android.app.find.domain.usecase.settings;

import java.util.List;

import kotlin.Lazy;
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

public final class UserOfLocationDataSerializer implements GeneratedSerializer {
    public static final UserOfLocationDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UserOfLocationDataSerializer userOfLocationDataSerializer = new UserOfLocationDataSerializer();
        INSTANCE = userOfLocationDataSerializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.domain.usecase.settings.UserOfLocationData", userOfLocationDataSerializer, 2);
        // Both elements are added as non-optional, matching the count 2 given to the descriptor.
        generatedDescriptor.addElement("default", false);
        generatedDescriptor.addElement("others", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = UserOfLocationData.childSerializers;
        // Index order must match the descriptor: the link serializer sits at 0 for default and the
        // list serializer at 1 for others.
        return new KSerializer[]{UseOfLocationLinkSerializer.INSTANCE, (KSerializer) lazySerializers[1].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazySerializers = UserOfLocationData.childSerializers;
        int seenMask = 0;
        boolean reading = true;
        UseOfLocationLink useOfLocationLink = null;
        List list = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0 or 1 is rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // The list decoded so far is passed as the previous value, so a repeated
                    // others key lets the decoder use it instead of starting from null.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, (KSerializer) lazySerializers[1].getValue(), list);
                    seenMask |= 2;
                } else {
                    useOfLocationLink = (UseOfLocationLink) beginStructure.decodeSerializableElement(serialDescriptor, 0, UseOfLocationLinkSerializer.INSTANCE, useOfLocationLink);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Mask bit 1 means default was read and bit 2 means others was read. A payload with both
        // gives 3, and one with only others gives 2.
        return new UserOfLocationData(seenMask, useOfLocationLink, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserOfLocationData userOfLocationData = (UserOfLocationData) value;
        Intrinsics.checkNotNullParameter(userOfLocationData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        UserOfLocationData.write(userOfLocationData, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }
}
