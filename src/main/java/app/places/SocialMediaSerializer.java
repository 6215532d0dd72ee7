/*
 * Converts SocialMedia to and from kotlinx.serialization formats with three string elements:
 * facebook_id, instagram and twitter. The static block builds the shared instance and a
 * three-element descriptor that fixes indices 0 to 2. deserialize records the elements it reads in
 * a bit mask and passes the values and the mask to the SocialMedia constructor, which takes mask
 * last. serialize writes only non-empty strings unless the encoder requests defaults.
 */
package app.places;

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

public final class SocialMediaSerializer implements GeneratedSerializer {

    public static final SocialMediaSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SocialMediaSerializer socialMediaSerializer = new SocialMediaSerializer();
        INSTANCE = socialMediaSerializer;
        // Three elements, all optional, so the input may omit any handle.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.SocialMedia", socialMediaSerializer, 3);
        pluginDescriptor.addElement("facebook_id", true);
        pluginDescriptor.addElement("instagram", true);
        pluginDescriptor.addElement("twitter", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, in index order.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Object facebookId = null;
        boolean reading = true;
        int mask = 0;
        String instagram = null;
        String twitter = null;
        // Reads until decodeElementIndex returns -1, in any order, and a repeated element
        // overwrites the earlier string.
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // decodeStringElement returns a String, so a field that is present is never null.
                facebookId = composite.decodeStringElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                instagram = composite.decodeStringElement(descriptor, 1);
                mask |= 2;
            } else {
                if (index != 2) {
                    // Indices above 2 are rejected.
                    throw new UnknownFieldException(index);
                }
                twitter = composite.decodeStringElement(descriptor, 2);
                mask |= 4;
            }
        }
        composite.endStructure(descriptor);
        // Example: input with only facebook_id and twitter gives mask 5 (binary 101), so instagram
        // becomes an empty string.
        return new SocialMedia((String) facebookId, instagram, twitter, mask);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SocialMedia self = (SocialMedia) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Empty strings are the default and are skipped unless the encoder asks for them
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(self.facebookId, "")) {
            output.encodeStringElement(descriptor, 0, self.facebookId);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(self.instagram, "")) {
            output.encodeStringElement(descriptor, 1, self.instagram);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(self.twitter, "")) {
            output.encodeStringElement(descriptor, 2, self.twitter);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // SocialMedia is not generic, so the library default applies.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
