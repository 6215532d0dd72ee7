/*
 * Gives ResponseAddress's callers the shared ResponseAddressSerializer singleton.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class ResponseAddressCompanion {
    public final KSerializer serializer() {
        return ResponseAddressSerializer.INSTANCE;
    }
}
