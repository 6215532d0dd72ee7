package app.device6;

import com.google.gson.j;

/**
 * Supplies the j instance that callers use. DefaultGsonProvider is one implementation.
 */
public interface GsonProvider {
    j getGson();
}
