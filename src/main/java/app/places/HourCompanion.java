/*
 * Hands out the single HourSerializer instance for Hour.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class HourCompanion {
    public final KSerializer serializer() {
        return HourSerializer.INSTANCE;
    }
}
