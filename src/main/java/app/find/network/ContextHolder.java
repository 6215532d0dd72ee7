package app.find.network;

import android.content.Context;

public final class ContextHolder {
    public final Context context;
    /**
     * The SmartThings catalog's Retrofit API, built on first use. Its host is the system property
     * "find.catalog.url" (runs and tests point it at this machine), else a placeholder host: the
     * sources do not name the catalog's.
     */
    public final kotlin.Lazy client = kotlin.LazyKt.lazy(() -> new retrofit2.Retrofit.Builder()
            .baseUrl(System.getProperty("find.catalog.url", "https://".concat("catalog.example")))
            .client(new okhttp3.OkHttpClient.Builder().build())
            .addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(app.places.SharedHolder.shared, okhttp3.MediaType.get("application/json")))
            .build().create(CatalogApi.class));

    public ContextHolder(Context context) {
        this.context = context;
    }
}
