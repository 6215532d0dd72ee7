package app.places;

import kotlin.jvm.internal.Intrinsics;

public final class AlcoholSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final AlcoholSerializer INSTANCE = new AlcoholSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Indices 0 to 4 are beer, byo, cocktails, full_bar and wine, in that order.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor alcoholDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.samsung.android.app.find.external.searchplace_global.Alcohol", INSTANCE, 5);
        alcoholDescriptor.k("beer", true);
        alcoholDescriptor.k("byo", true);
        alcoholDescriptor.k("cocktails", true);
        alcoholDescriptor.k("full_bar", true);
        alcoholDescriptor.k("wine", true);
        descriptor = alcoholDescriptor;
    }

    public final kotlinx.serialization.KSerializer[] childSerializers() {
        de.f booleanSerializer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    /**
     * Each element read sets its bit in seen, from beer 1 to wine 16; an unknown index throws.
     */
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.c(serialDescriptor);
        boolean readMore = true;
        int seen = 0;
        boolean beer = false;
        boolean byo = false;
        boolean cocktails = false;
        boolean fullBar = false;
        boolean wine = false;
        while (readMore) {
            int index = composite.k(serialDescriptor);
            if (index == -1) {
                readMore = false;
            } else if (index == 0) {
                beer = composite.l(serialDescriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                byo = composite.l(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                cocktails = composite.l(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                fullBar = composite.l(serialDescriptor, 3);
                seen |= 8;
            } else if (index == 4) {
                wine = composite.l(serialDescriptor, 4);
                seen |= 16;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        composite.a(serialDescriptor);
        return new Alcohol(seen, beer, byo, cocktails, fullBar, wine);
    }

    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * True flags are always written; false ones only when composite.k requests defaults.
     */
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        Alcohol alcohol = (Alcohol) obj;
        Intrinsics.checkNotNullParameter(alcohol, "value");
        boolean wine = alcohol.wine;
        boolean fullBar = alcohol.fullBar;
        boolean cocktails = alcohol.cocktails;
        boolean byo = alcohol.byo;
        boolean beer = alcohol.beer;
        kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.c(serialDescriptor);
        // A property at its default is written only when the encoder asks for defaults.
        if (composite.k(serialDescriptor) || beer) {
            ((fe.n_2) composite).s(serialDescriptor, 0, beer);
        }
        if (composite.k(serialDescriptor) || byo) {
            ((fe.n_2) composite).s(serialDescriptor, 1, byo);
        }
        if (composite.k(serialDescriptor) || cocktails) {
            ((fe.n_2) composite).s(serialDescriptor, 2, cocktails);
        }
        if (composite.k(serialDescriptor) || fullBar) {
            ((fe.n_2) composite).s(serialDescriptor, 3, fullBar);
        }
        if (composite.k(serialDescriptor) || wine) {
            ((fe.n_2) composite).s(serialDescriptor, 4, wine);
        }
        composite.a(serialDescriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
}
