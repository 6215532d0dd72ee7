/*
 * Gives RoadAddress's callers the shared RoadAddressSerializer singleton.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class RoadAddressCompanion {
    public final KSerializer serializer() {
        return RoadAddressSerializer.INSTANCE;
    }
}
