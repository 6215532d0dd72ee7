/*
 * Exposes DineInSerializer's shared instance as the serializer for DineIn.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class DineInCompanion {
    public final KSerializer serializer() {
        return DineInSerializer.INSTANCE;
    }
}
