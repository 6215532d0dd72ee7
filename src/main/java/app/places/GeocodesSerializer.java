package app.places;

public final class GeocodesSerializer implements de.C_2 {

    public static final GeocodesSerializer INSTANCE;
    private static final be.g_2 descriptor;

    static {
        GeocodesSerializer serializer = new GeocodesSerializer();
        INSTANCE = serializer;
        de.e0_2 serialDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Geocodes", serializer, 1);
        serialDescriptor.k("main", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Zd.a[] childSerializers() {
        return new Zd.a[]{com.bumptech.glide.c_2.P(GeocodeSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 descriptor = GeocodesSerializer.descriptor;
        ce.a input = decoder.c(descriptor);
        Geocode main = null;
        boolean reading = true;
        int mask = 0;
        while (reading) {
            int index = input.k(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new Zd.j(index);
                }
                main = (Geocode) input.o(descriptor, 0, GeocodeSerializer.INSTANCE, main);
                mask = 1;
                continue;
            }
            reading = false;
        }
        input.a(descriptor);
        return new Geocodes(mask, main);
    }

    @Override
    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ce.d_2 encoder, Object value) {
        Geocodes geocodes = (Geocodes) value;
        uc.k_2.f(geocodes, "value");
        Geocode main = geocodes.main;
        be.g_2 descriptor = GeocodesSerializer.descriptor;
        ce.b_2 output = encoder.c(descriptor);
        if (output.k(descriptor) || main != null) {
            output.q(descriptor, 0, GeocodeSerializer.INSTANCE, main);
        }
        output.a(descriptor);
    }
}
