package app.places;

import Zd.a;
import Zd.j;
import app.find.dispatch.g_2;
import ce.b_2;
import ce.c_2;
import ce.d_2;
import de.C_2;
import de.e0_2;
import de.r0_2;
import fe.n_2;

public final class TipSerializer implements C_2 {
    public static final TipSerializer INSTANCE = new TipSerializer();
    private static final g_2 descriptor;

    static {
        // Two optional string elements: created_at at 0, text at 1.
        e0_2 pluginDescriptor = new e0_2("com.samsung.android.app.find.external.searchplace_global.Tip", INSTANCE, 2);
        pluginDescriptor.k("created_at", true);
        pluginDescriptor.k("text", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final a[] childSerializers() {
        r0_2 stringSerializer = r0_2.a;
        return new a[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        g_2 descriptor2 = getDescriptor();
        ce.a beginStructure = decoder.c(descriptor2);
        String createdAt = null;
        boolean decoding = true;
        // Bits: createdAt 1, text 2.
        int seen = 0;
        String text = null;
        while (decoding) {
            int index = beginStructure.k(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                createdAt = beginStructure.y(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                text = beginStructure.y(descriptor2, 1);
                seen |= 2;
            } else {
                // Any index other than 0 or 1 is rejected as unknown.
                throw new j(index);
            }
        }
        beginStructure.a(descriptor2);
        // Missing strings become empty in the Tip constructor.
        return new Tip(seen, createdAt, text);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        Tip tip = (Tip) obj;
        uc.k_2.f(tip, "value");
        g_2 descriptor2 = getDescriptor();
        b_2 beginStructure = encoder.c(descriptor2);
        String text = tip.text;
        String createdAt = tip.createdAt;
        // Empty strings equal the default and are omitted unless defaults are requested.
        if (beginStructure.k(descriptor2) || !uc.k_2.a(createdAt, "")) {
            ((n_2) beginStructure).z(descriptor2, 0, createdAt);
        }
        if (beginStructure.k(descriptor2) || !uc.k_2.a(text, "")) {
            ((n_2) beginStructure).z(descriptor2, 1, text);
        }
        beginStructure.a(descriptor2);
    }
}
