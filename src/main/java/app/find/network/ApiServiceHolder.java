/*
 * Builds the find server's Retrofit FindApi once, on the first getApi call. The base URL comes
 * from DomainUrlLoader, which also sets FindApiInterceptor's tag as a side effect. Requests pass
 * through an OkHttp client whose interceptors run in a fixed order. JSON is decoded with the Json
 * instance DomainUrlLoader shares, and calls return through ResultCallAdapterFactory.
 */
package app.find.network;

import android.content.Context;
import app.log.Logger2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class ApiServiceHolder {
    public final Lazy apiLazy;
    public final Context context;
    public final Settings settings;

    public ApiServiceHolder(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
        // Deferring creation means the domain file is read only on the first getApi call; later
        // calls reuse that FindApi, so a changed URL needs a new holder.
        this.apiLazy = LazyKt.lazy(this::createApi);
    }

    /** Retrofit for the find server, at the address the app's setting gives (DomainUrlLoader). */
    private FindApi createApi() {
        String baseUrl = DomainUrlLoader.loadDomainUrl(this.context);
        Logger2.info("FindApiService", "FindApi.retrofit.create", baseUrl);
        // OkHttp runs interceptors in the order added, so settings sees each request before
        // FindApiInterceptor does.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(this.settings).addInterceptor(new FindApiInterceptor()).build();
        return ResultCallAdapterFactoryKt.createResultApi(new Retrofit.Builder()
                .addConverterFactory(KotlinSerializationConverterFactory.create(DomainUrlLoader.domainLazy, MediaType.get("application/json")))
                .baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(new ResultCallAdapterFactory(1))
                .build(), FindApi.class);
    }

    public final FindApi getApi() {
        Object value = this.apiLazy.getValue();
        // A null from the lazy initializer fails here with a NullPointerException rather than
        // later in a caller.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (FindApi) value;
    }
}
