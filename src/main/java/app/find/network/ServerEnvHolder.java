package app.find.network;

import app.find.dispatch.ProviderSwitch;
import app.server.ServerEnvironment;
import kotlin.jvm.internal.Intrinsics;
import util.result.LazyValue2;

/**
 * Holds the server environment and an API built lazily from it on first access.
 */
public final class ServerEnvHolder {
    public final LazyValue2 lazyApi;
    public final ServerEnvironment serverEnv;

    public ServerEnvHolder(ServerEnvironment serverEnvironment) {
        // A null environment fails here instead of on first use of the API.
        Intrinsics.checkNotNullParameter(serverEnvironment, "serverEnv");
        this.serverEnv = serverEnvironment;
        this.lazyApi = new LazyValue2(new ProviderSwitch(this, 11));
    }
}
