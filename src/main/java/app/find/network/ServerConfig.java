package app.find.network;

import app.e2ee.EventHandlerFunction;
import app.env.ServerEnv;

/**
 * Holds the server environment and JSON settings; the client is built from a factory that receives
 * this config.
 */
public final class ServerConfig {

   public final ServerEnv serverEnv;
   public final JsonConfig json;
   public final kotlin.Lazy client;

   public ServerConfig(ServerEnv serverEnv, JsonConfig json) {
      this.serverEnv = serverEnv;
      this.json = json;
      // The factory receives this before client is assigned, so it must not read client during
      // construction.
      EventHandlerFunction clientFactory = new EventHandlerFunction(this, 12);
      this.client = kotlin.LazyKt.lazy(clientFactory);
   }
}
