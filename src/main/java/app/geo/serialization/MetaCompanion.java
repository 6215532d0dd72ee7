/*
 * Gives Meta's callers the shared MetaSerializer singleton.
 */
package app.geo.serialization;

import kotlinx.serialization.KSerializer;

public final class MetaCompanion {
    public final KSerializer serializer() {
        return MetaSerializer.INSTANCE;
    }
}
