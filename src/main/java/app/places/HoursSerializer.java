package app.places;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.find.dispatch.g_2;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import de.f;
import de.r0_2;
import fe.n_2;
import java.util.List;

public final class HoursSerializer implements C_2 {
    public static final HoursSerializer INSTANCE = new HoursSerializer();
    private static final g_2 descriptor;

    static {
        // Five optional elements; indices 3 and 4 are lists needing lazily created serializers.
        e0_2 pluginDescriptor = new e0_2("com.samsung.android.app.find.external.searchplace_global.Hours", INSTANCE, 5);
        pluginDescriptor.k("display", true);
        pluginDescriptor.k("is_local_holiday", true);
        pluginDescriptor.k("open_now", true);
        pluginDescriptor.k("regular", true);
        pluginDescriptor.k("seasonal", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final a[] childSerializers() {
        kotlin.Lazy[] lazySerializers = Hours.lazySerializers;

        // List serializers come from Hours.lazySerializers at the same indices; slots 0 to 2 there
        // are null and must not be read.
        return new a[]{r0_2.a, f.a, f.a, (a) lazySerializers[3].getValue(), (a) lazySerializers[4].getValue()};
    }

    @Override
    public final Object deserialize(c_2 decoder) {
        g_2 descriptor2 = getDescriptor();
        kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.c(descriptor2);
        kotlin.Lazy[] lazySerializers = Hours.lazySerializers;
        String display = null;
        boolean decoding = true;
        boolean isLocalHoliday = false;
        boolean openNow = false;
        // Bits: display 1, isLocalHoliday 2, openNow 4, regular 8, seasonal 16.
        int seen = 0;
        List regular = null;
        List seasonal = null;
        while (decoding) {
            int index = beginStructure.k(descriptor2);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                display = beginStructure.y(descriptor2, 0);
                seen |= 1;
            } else if (index == 1) {
                isLocalHoliday = beginStructure.l(descriptor2, 1);
                seen |= 2;
            } else if (index == 2) {
                openNow = beginStructure.l(descriptor2, 2);
                seen |= 4;
            } else if (index == 3) {
                // Previous value is passed in so a repeated key can be merged by the decoder.
                regular = (List) beginStructure.j(descriptor2, 3, (a) lazySerializers[3].getValue(), regular);
                seen |= 8;
            } else if (index != 4) {
                // Indices beyond 4 are rejected as unknown.
                throw new j(index);
            } else {
                seasonal = (List) beginStructure.j(descriptor2, 4, (a) lazySerializers[4].getValue(), seasonal);
                seen |= 16;
            }
        }
        beginStructure.a(descriptor2);
        return new Hours(seen, display, isLocalHoliday, openNow, regular, seasonal);
    }

    @Override
    public final g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(d_2 encoder, Object obj) {
        Hours hours = (Hours) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hours, "value");
        g_2 descriptor2 = getDescriptor();
        b_2 beginStructure = encoder.c(descriptor2);
        List seasonal = hours.seasonal;
        List regular = hours.regular;
        boolean openNow = hours.openNow;
        boolean isLocalHoliday = hours.isLocalHoliday;
        String display = hours.display;
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(display, "")) {
            ((n_2) beginStructure).z(descriptor2, 0, display);
        }
        // False is the default, so booleans are written only when true or defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || isLocalHoliday) {
            ((n_2) beginStructure).s(descriptor2, 1, isLocalHoliday);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || openNow) {
            ((n_2) beginStructure).s(descriptor2, 2, openNow);
        }
        // A list equal to the empty default is skipped unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(regular, gc.r_2.a_2)) {
            ((n_2) beginStructure).y(descriptor2, 3, (a) Hours.lazySerializers[3].getValue(), regular);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(seasonal, gc.r_2.a_2)) {
            ((n_2) beginStructure).y(descriptor2, 4, (a) Hours.lazySerializers[4].getValue(), seasonal);
        }
        beginStructure.a(descriptor2);
    }
}
