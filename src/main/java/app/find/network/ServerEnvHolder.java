package app.find.network;

import app.env.ServerEnvReader;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

/**
 * Holds the server environment and an API built lazily from it on first access.
 */
public final class ServerEnvHolder {
    public final kotlin.Lazy lazyApi;
    public final ServerEnvReader serverEnv;

    public ServerEnvHolder(ServerEnvReader serverEnvironment) {
        // A null environment fails here instead of on first use of the API.
        Intrinsics.checkNotNullParameter(serverEnvironment, "serverEnv");
        this.serverEnv = serverEnvironment;
        this.lazyApi = kotlin.LazyKt.lazy(this::createApi);
    }

    /**
     * The notice server's API: the production host when the saved environment is PROD, else the pre host; the
     * system property "find.notice.url" names another host (runs and tests point it at this machine).
     */
    private NoticeApi createApi() {
        String baseUrl = System.getProperty("find.notice.url", "PROD".equals(this.serverEnv.readServerEnv()) ? "https://notice.tracker-service.example" : "https://notice-pre.tracker-service.example");
        return ResultCallAdapterFactoryKt.createResultApi(new Retrofit.Builder()
                .addConverterFactory(KotlinSerializationConverterFactory.create(DomainUrlLoader.domainLazy, MediaType.get("application/json")))
                .baseUrl(baseUrl)
                .addCallAdapterFactory(new ResultCallAdapterFactory(1))
                .build(), NoticeApi.class);
    }
}
