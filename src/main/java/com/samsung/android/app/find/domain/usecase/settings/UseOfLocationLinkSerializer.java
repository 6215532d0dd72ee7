/*
 * Converts UseOfLocationLink to and from any kotlinx.serialization format as a structure of five
 * string elements: languageTag, adult, guardian, child and created. The static block creates the
 * single shared instance and its descriptor. The order of the addElement calls fixes the indexes 0
 * to 4 that deserialize and childSerializers rely on. Decoding accepts elements in whatever order
 * the decoder reports them, while encoding leaves the per-field writes to UseOfLocationLink.write.
 */
package com.samsung.android.app.find.domain.usecase.settings;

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

public final class UseOfLocationLinkSerializer implements GeneratedSerializer {
    public static final UseOfLocationLinkSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UseOfLocationLinkSerializer useOfLocationLinkSerializer = new UseOfLocationLinkSerializer();
        INSTANCE = useOfLocationLinkSerializer;
        // The element count 5 must match the addElement calls below, and each false marks its
        // element as required rather than optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.domain.usecase.settings.UseOfLocationLink", useOfLocationLinkSerializer, 5);
        generatedDescriptor.addElement("languageTag", false);
        generatedDescriptor.addElement("adult", false);
        generatedDescriptor.addElement("guardian", false);
        generatedDescriptor.addElement("child", false);
        generatedDescriptor.addElement("created", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // There is one String serializer per element, in descriptor index order, so every field is
        // a non-null string.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        String languageTag = null;
        boolean reading = true;
        // Bit i is set when element i is read, so languageTag and created alone give 1 | 16 = 17.
        // Unread fields stay null and are passed to the constructor along with the mask.
        int seenMask = 0;
        String adult = null;
        String guardian = null;
        String child = null;
        String created = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once the decoder has no more
            // elements.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    // Any index outside 0 to 4 is rejected. A repeated index just
                                    // overwrites the earlier value and sets the same bit again.
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                                created = beginStructure.decodeStringElement(serialDescriptor, 4);
                                seenMask |= 16;
                            } else {
                                child = beginStructure.decodeStringElement(serialDescriptor, 3);
                                seenMask |= 8;
                            }
                        } else {
                            guardian = beginStructure.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                        }
                    } else {
                        adult = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    }
                } else {
                    languageTag = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                }
            } else {
                reading = false;
            }
        }
        // The structure is closed before the object is built, matching the beginStructure call
        // above.
        beginStructure.endStructure(serialDescriptor);
        return new UseOfLocationLink(seenMask, languageTag, adult, guardian, child, created);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UseOfLocationLink useOfLocationLink = (UseOfLocationLink) value;
        Intrinsics.checkNotNullParameter(useOfLocationLink, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The record's own write method fills the open structure, and the structure is closed only
        // after it returns.
        UseOfLocationLink.write(useOfLocationLink, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }
}
