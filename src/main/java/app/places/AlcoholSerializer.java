package app.places;

import uc.k_2;

public final class AlcoholSerializer implements de.C_2 {
    public static final AlcoholSerializer INSTANCE = new AlcoholSerializer();
    private static final be.g_2 descriptor;

    static {
        // Indices 0 to 4 are beer, byo, cocktails, full_bar and wine, in that order.
        de.e0_2 alcoholDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Alcohol", INSTANCE, 5);
        alcoholDescriptor.k("beer", true);
        alcoholDescriptor.k("byo", true);
        alcoholDescriptor.k("cocktails", true);
        alcoholDescriptor.k("full_bar", true);
        alcoholDescriptor.k("wine", true);
        descriptor = alcoholDescriptor;
    }

    public final Zd.a[] childSerializers() {
        de.f booleanSerializer = de.f.a;
        return new Zd.a[]{booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer, booleanSerializer};
    }

    /**
     * Each element read sets its bit in seen, from beer 1 to wine 16; an unknown index throws.
     */
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 serialDescriptor = descriptor;
        ce.a composite = decoder.c(serialDescriptor);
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
                throw new Zd.j(index);
            }
        }
        composite.a(serialDescriptor);
        return new Alcohol(seen, beer, byo, cocktails, fullBar, wine);
    }

    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    /**
     * True flags are always written; false ones only when composite.k requests defaults.
     */
    public final void serialize(ce.d_2 encoder, Object obj) {
        Alcohol alcohol = (Alcohol) obj;
        k_2.f(alcohol, "value");
        boolean wine = alcohol.wine;
        boolean fullBar = alcohol.fullBar;
        boolean cocktails = alcohol.cocktails;
        boolean byo = alcohol.byo;
        boolean beer = alcohol.beer;
        be.g_2 serialDescriptor = descriptor;
        ce.b_2 composite = encoder.c(serialDescriptor);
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
}
