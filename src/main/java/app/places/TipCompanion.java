/*
 * Hands out the single TipSerializer instance for Tip.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class TipCompanion {
    public final KSerializer serializer() {
        return TipSerializer.INSTANCE;
    }
}
