/*
 * Lazily builds the Retrofit LocationUsageApi for the notice server, with kotlinx JSON conversion
 * and a Result call adapter. The host is picked from the saved server environment at the moment of
 * first access.
 */
package app.find.network;

import app.env.ServerEnvReader;
import kotlinx.serialization.json.Json;
import okhttp3.MediaType;
import retrofit2.Retrofit;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class ServerConfig {

   public final ServerEnvReader serverEnv;
   public final Json json;
   public final kotlin.Lazy client;

   public ServerConfig(ServerEnvReader serverEnv, Json json) {
      this.serverEnv = serverEnv;
      this.json = json;
      // Creation is deferred to the first access, so the environment is read once then; later
      // changes to it do not affect the API already built.
      this.client = kotlin.LazyKt.lazy(this::createApi);
   }

   /** The use-of-location API on the notice server of the saved environment (PROD, else the pre host). */
   private LocationUsageApi createApi() {
      // Any value other than "PROD", including null, selects the pre host; equals is called on the
      // literal, so a null value does not throw.
      String baseUrl = "PROD".equals(this.serverEnv.readServerEnv()) ? "https://notice.findservice.example" : "https://notice-pre.findservice.example";
      return ResultCallAdapterFactoryKt.createResultApi(new Retrofit.Builder()
              .addConverterFactory(KotlinSerializationConverterFactory.create(this.json, MediaType.get("application/json")))
              .baseUrl(baseUrl)
              .addCallAdapterFactory(new ResultCallAdapterFactory(1))
              .build(), LocationUsageApi.class);
   }
}
