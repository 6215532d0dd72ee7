package app.places;

import java.util.List;

public final class SpcPlacesSearchResponseSerializer implements de.C_2 {

    public static final SpcPlacesSearchResponseSerializer INSTANCE;
    private static final be.g_2 descriptor;

    static {
        SpcPlacesSearchResponseSerializer serializer = new SpcPlacesSearchResponseSerializer();
        INSTANCE = serializer;
        de.e0_2 serialDescriptor = new de.e0_2("com.samsung.android.app.find.external.searchplace_global.SpcPlacesSearchResponse", serializer, 1);
        serialDescriptor.k("results", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final Zd.a[] childSerializers() {
        return new Zd.a[]{(Zd.a) PlacesSearchResponse.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(ce.c_2 decoder) {
        be.g_2 descriptor = SpcPlacesSearchResponseSerializer.descriptor;
        ce.a input = decoder.c(descriptor);
        fc.g_2[] serializers = PlacesSearchResponse.serializers;
        boolean reading = true;
        List results = null;

        int mask = 0;
        while (reading) {
            int index = input.k(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new Zd.j(index);
                }

                Zd.a resultsSerializer = (Zd.a) serializers[0].getValue();
                results = (List) input.j(descriptor, 0, resultsSerializer, results);
                mask = 1;
            } else {
                reading = false;
            }
        }

        input.a(descriptor);
        return new PlacesSearchResponse(mask, results);
    }

    @Override
    public final be.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ce.d_2 encoder, Object value) {
        PlacesSearchResponse response = (PlacesSearchResponse) value;
        uc.k_2.f(response, "value");
        be.g_2 descriptor = SpcPlacesSearchResponseSerializer.descriptor;
        ce.b_2 output = encoder.c(descriptor);
        Zd.a resultsSerializer = (Zd.a) PlacesSearchResponse.serializers[0].getValue();
        List results = response.results;
        ((fe.n_2) output).y(descriptor, 0, resultsSerializer, results);
        output.a(descriptor);
    }
}
