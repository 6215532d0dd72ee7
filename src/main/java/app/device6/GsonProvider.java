/*
 * Abstraction that hands out a Gson instance for JSON conversion.
 */
package app.device6;

import com.google.gson.Gson;

public interface GsonProvider {
    Gson getGson();
}
