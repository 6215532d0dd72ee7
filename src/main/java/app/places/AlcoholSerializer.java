/*
 * Reads and writes the five boolean drink flags of an Alcohol value through kotlinx.serialization.
 * A static descriptor lists the elements beer, byo, cocktails, full_bar and wine in a fixed index
 * order, and childSerializers, deserialize and serialize all rely on that same order. Decoding
 * gathers each flag into a local and records which indices arrived in a bit mask, then passes both
 * to the Alcohol constructor. Encoding skips flags that are false unless the encoder asks for
 * defaults.
 */
package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class AlcoholSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Shared instance. The static block below passes it into the descriptor, which works only
     * because this field is initialised first, in textual order; moving it below the block would
     * pass null.
     */
    public static final AlcoholSerializer INSTANCE = new AlcoholSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count argument, 5, must equal the number of addElement calls that follow. The true
        // flag marks each element as optional, so input may leave any of them out.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor alcoholDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Alcohol", INSTANCE, 5);
        alcoholDescriptor.addElement("beer", true);
        alcoholDescriptor.addElement("byo", true);
        alcoholDescriptor.addElement("cocktails", true);
        alcoholDescriptor.addElement("full_bar", true);
        alcoholDescriptor.addElement("wine", true);
        descriptor = alcoholDescriptor;
    }

    /**
     * Entry i serves descriptor element i, so this array's length and order must follow the
     * addElement calls above.
     */
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean beer = false;
        boolean byo = false;
        boolean cocktails = false;
        boolean fullBar = false;
        boolean wine = false;
        // Loops until decodeElementIndex returns -1, the end-of-structure signal. Elements may
        // arrive in any order, and each branch sets bit 1 << index. Example: input with only
        // cocktails and wine gives seen = 4 | 16 = 20.
        while (readMore) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                beer = composite.decodeBooleanElement(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                byo = composite.decodeBooleanElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                cocktails = composite.decodeBooleanElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                fullBar = composite.decodeBooleanElement(serialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                wine = composite.decodeBooleanElement(serialDescriptor, 4);
                seen |= 16;
            } else {
                // Any index other than -1 through 4 is not listed in the descriptor, so decoding
                // fails rather than dropping the value.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        // Closes the beginStructure call above; it must come after the last element is read and
        // before the object is built.
        composite.endStructure(serialDescriptor);
        return new Alcohol(seen, beer, byo, cocktails, fullBar, wine);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        Alcohol alcohol = (Alcohol) obj;
        Intrinsics.checkNotNullParameter(alcohol, "value");
        boolean wine = alcohol.wine;
        boolean fullBar = alcohol.fullBar;
        boolean cocktails = alcohol.cocktails;
        boolean byo = alcohol.byo;
        boolean beer = alcohol.beer;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || beer) {
            composite.encodeBooleanElement(serialDescriptor, 0, beer);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || byo) {
            composite.encodeBooleanElement(serialDescriptor, 1, byo);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || cocktails) {
            composite.encodeBooleanElement(serialDescriptor, 2, cocktails);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || fullBar) {
            composite.encodeBooleanElement(serialDescriptor, 3, fullBar);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || wine) {
            composite.encodeBooleanElement(serialDescriptor, 4, wine);
        }
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so the interface default is used.
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
