package app.device6;

import com.google.gson.j;

/**
 * Builds one j per provider and returns that same instance on every call.
 */
public final class DefaultGsonProvider implements GsonProvider {
    public final j gson = new j();

    @Override
    public final j getGson() {
        return this.gson;
    }
}
