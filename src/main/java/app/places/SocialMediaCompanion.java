/*
 * Exposes SocialMediaSerializer's shared instance as the serializer for SocialMedia.
 */
package app.places;

import kotlinx.serialization.KSerializer;

public final class SocialMediaCompanion {
    public final KSerializer serializer() {
        return SocialMediaSerializer.INSTANCE;
    }
}
