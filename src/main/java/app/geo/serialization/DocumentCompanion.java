/*
 * Returns the shared DocumentSerializer to callers that look up Document's serializer.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class DocumentCompanion {
    public final KSerializer serializer() {
        return DocumentSerializer.INSTANCE;
    }
}
