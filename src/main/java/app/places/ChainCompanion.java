/*
 * Hands out the single shared serializer instance for Chain values.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class ChainCompanion {
    public final KSerializer serializer() {
        return ChainSerializer.INSTANCE;
    }
}
