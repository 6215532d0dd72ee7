/*
 * Supplies one shared Gson instance, created at construction, to every getGson caller.
 */
package app.device6;

import com.google.gson.Gson;

public final class DefaultGsonProvider implements GsonProvider {
    public final Gson gson = new Gson();

    @Override
    public final Gson getGson() {
        return this.gson;
    }
}
