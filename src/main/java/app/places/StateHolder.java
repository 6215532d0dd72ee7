package app.places;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class StateHolder {

    public final SearchSource source;

    public final kotlin.Lazy state;

    public StateHolder(SearchSource source) {
        this.source = source;
        // The places Retrofit API, built on first use (the first commit's R8 host
        // account.ResultView case 17): its host, its own HTTP client and SharedHolder's Json. The
        // host is the system property "find.places.url" (runs and tests point it at this
        // machine), else the fixed host the first commit names.
        this.state = kotlin.LazyKt.lazy(() -> new Retrofit.Builder()
                .baseUrl(System.getProperty("find.places.url", "https://".concat("places.example")))
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(KotlinSerializationConverterFactory.create(SharedHolder.shared, MediaType.get("application/json")))
                .build().create(PlacesApi.class));
    }

    /** The places API SpcNetworkDataSource searches with. */
    public PlacesApi getPlacesApi() {
        return (PlacesApi) this.state.getValue();
    }
}
