package app.places;

import Zd.a;
import Zd.j;
import app.find.dispatch.g_2;
import ce.b_2;
import ce.c_2;
import ce.d_2;
import de.C_2;
import de.K_2;
import de.e0_2;
import de.r0_2;
import fe.n_2;

public final class HourSerializer implements C_2 {
    public static final HourSerializer INSTANCE = new HourSerializer();
    private static final g_2 descriptor;

    static {
        // Descriptor declares three elements; their order fixes the indices 0, 1, 2 used by
        // deserialize and serialize.
        e0_2 pluginDescriptor = new e0_2("com.samsung.android.app.find.external.searchplace_global.Hour", INSTANCE, 3);
        // Every element is marked optional, so absent keys fall back to defaults in the Hour
        // constructor.
        pluginDescriptor.k("close", true);
        pluginDescriptor.k("day", true);
        pluginDescriptor.k("open", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final a[] childSerializers() {
        r0_2 stringSerializer = r0_2.a;
        // Order must match the descriptor: close as string, day as int, open as string.
        return new a[]{stringSerializer, K_2.a, stringSerializer};
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        g_2 descriptor2 = getDescriptor();
        ce.a beginStructure = decoder.c(descriptor2);
        // Each decoded field sets its bit: close 1, day 2, open 4; the constructor uses these to
        // choose defaults.
        int seen = 0;
        boolean decoding = true;
        String close = null;
        String open = null;
        int day = 0;
        while (decoding) {
            int index = beginStructure.k(descriptor2);
            // Index -1 means the decoder has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                close = beginStructure.y(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                day = beginStructure.w(descriptor2, 1);
                seen |= 2;
            } else if (index != 2) {
                // Any index outside 0 to 2 is rejected as unknown.
                throw new j(index);
            } else {
                open = beginStructure.y(descriptor2, 2);
                seen |= 4;
            }
        }
        beginStructure.a(descriptor2);
        // Argument order is close, open, day, differing from descriptor order.
        return new Hour(seen, close, open, day);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        Hour hour = (Hour) obj;
        uc.k_2.f(hour, "value");
        g_2 descriptor2 = getDescriptor();
        b_2 beginStructure = encoder.c(descriptor2);
        String open = hour.open;
        int day = hour.day;
        String close = hour.close;
        // fields holding their default value are written only when the format asks for defaults
        if (beginStructure.k(descriptor2) || !uc.k_2.a(close, "")) {
            ((n_2) beginStructure).z(descriptor2, 0, close);
        }
        // Day 0 matches the constructor default, so it is skipped unless defaults are requested.
        if (beginStructure.k(descriptor2) || day != 0) {
            ((n_2) beginStructure).w(1, day, descriptor2);
        }
        if (beginStructure.k(descriptor2) || !uc.k_2.a(open, "")) {
            ((n_2) beginStructure).z(descriptor2, 2, open);
        }
        beginStructure.a(descriptor2);
    }
}
