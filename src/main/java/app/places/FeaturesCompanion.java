/*
 * Exposes FeaturesSerializer's shared instance as the serializer for Features.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class FeaturesCompanion {
    public final KSerializer serializer() {
        return FeaturesSerializer.INSTANCE;
    }
}
