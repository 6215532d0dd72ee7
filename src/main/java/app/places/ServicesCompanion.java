/*
 * Exposes ServicesSerializer's shared instance as the serializer for Services.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class ServicesCompanion {
    public final KSerializer serializer() {
        return ServicesSerializer.INSTANCE;
    }
}
