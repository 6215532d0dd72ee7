package app.places;

public final class GeocodeSerializer implements de.C_2 {

    public static final GeocodeSerializer INSTANCE;
    private static final be.g_2 descriptor;

    static {
        GeocodeSerializer serializer = new GeocodeSerializer();
        INSTANCE = serializer;
        de.e0_2 serialDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.Geocode", serializer, 2);
        serialDescriptor.k("latitude", true);
        serialDescriptor.k("longitude", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Zd.a[] childSerializers() {
        Zd.a doubleSerializer = de.t_2.a;
        return new Zd.a[]{doubleSerializer, doubleSerializer};
    }

    @Override
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 descriptor = GeocodeSerializer.descriptor;
        ce.a input = decoder.c(descriptor);
        int mask = 0;
        double latitude = 0.0;
        double longitude = 0.0;
        boolean reading = true;
        while (reading) {
            int index = input.k(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new Zd.j(index);
                    }
                    longitude = input.m(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                latitude = input.m(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = false;
        }
        input.a(descriptor);
        return new Geocode(mask, latitude, longitude);
    }

    @Override
    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ce.d_2 encoder, Object value) {
        Geocode geocode = (Geocode) value;
        uc.k_2.f(geocode, "value");
        double longitude = geocode.longitude;
        double latitude = geocode.latitude;
        be.g_2 descriptor = GeocodeSerializer.descriptor;
        ce.b_2 output = encoder.c(descriptor);
        if (output.k(descriptor) || Double.compare(latitude, 0.0) != 0) {
            ((fe.n_2) output).t(descriptor, 0, latitude);
        }
        if (output.k(descriptor) || Double.compare(longitude, 0.0) != 0) {
            ((fe.n_2) output).t(descriptor, 1, longitude);
        }
        output.a(descriptor);
    }
}
