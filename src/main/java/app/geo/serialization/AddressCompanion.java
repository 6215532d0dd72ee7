/*
 * Returns the single AddressSerializer instance that encodes and decodes Address.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class AddressCompanion {
    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}
