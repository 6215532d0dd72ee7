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
import fe.n_2;

public final class StatsSerializer implements C_2 {
    public static final StatsSerializer INSTANCE = new StatsSerializer();
    private static final g_2 descriptor;

    static {
        // Three int elements, all optional, at indices 0 to 2.
        e0_2 pluginDescriptor = new e0_2("com.samsung.android.app.find.external.searchplace_global.Stats", INSTANCE, 3);
        pluginDescriptor.k("total_photos", true);
        pluginDescriptor.k("total_ratings", true);
        pluginDescriptor.k("total_tips", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final a[] childSerializers() {
        K_2 intSerializer = K_2.a;
        // All three elements are ints, matching the descriptor order.
        return new a[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        g_2 descriptor2 = getDescriptor();
        ce.a beginStructure = decoder.c(descriptor2);
        boolean decoding = true;
        // Bits: totalPhotos 1, totalRatings 2, totalTips 4.
        int seen = 0;
        int totalPhotos = 0;
        int totalRatings = 0;
        int totalTips = 0;
        while (decoding) {
            int index = beginStructure.k(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                totalPhotos = beginStructure.w(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                totalRatings = beginStructure.w(descriptor2, 1);
                seen |= 2;
            } else if (index != 2) {
                // Indices beyond 2 are rejected as unknown.
                throw new j(index);
            } else {
                totalTips = beginStructure.w(descriptor2, 2);
                seen |= 4;
            }
        }
        beginStructure.a(descriptor2);
        // A field absent from input ends up 0 through the constructor default.
        return new Stats(seen, totalPhotos, totalRatings, totalTips);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        Stats stats = (Stats) obj;
        uc.k_2.f(stats, "value");
        g_2 descriptor2 = getDescriptor();
        b_2 beginStructure = encoder.c(descriptor2);
        int totalTips = stats.totalTips;
        int totalRatings = stats.totalRatings;
        int totalPhotos = stats.totalPhotos;
        // Zero equals the default, so a count of 0 is omitted unless defaults are requested.
        if (beginStructure.k(descriptor2) || totalPhotos != 0) {
            ((n_2) beginStructure).w(0, totalPhotos, descriptor2);
        }
        if (beginStructure.k(descriptor2) || totalRatings != 0) {
            ((n_2) beginStructure).w(1, totalRatings, descriptor2);
        }
        if (beginStructure.k(descriptor2) || totalTips != 0) {
            ((n_2) beginStructure).w(2, totalTips, descriptor2);
        }
        beginStructure.a(descriptor2);
    }
}
