/*
 * Hands out the single HoursSerializer instance for Hours.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class HoursCompanion {
    public final KSerializer serializer() {
        return HoursSerializer.INSTANCE;
    }
}
