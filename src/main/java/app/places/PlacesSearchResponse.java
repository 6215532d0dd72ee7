/*
 * Top-level wrapper for a places search reply, holding a single required list of results. The list
 * serializer is built lazily from PlaceResultSerializer. The constructor checks that the results
 * element was present and stops with a missing-field error otherwise.
 */
package app.places;

import java.util.List;

@kotlinx.serialization.Serializable
public final class PlacesSearchResponse {
    /**
     * Index 0 corresponds to the results element. PUBLICATION mode may run the initializer more
     * than once under contention, but only one serializer is kept.
     */
    public static final kotlin.Lazy[] serializers = {kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(PlaceResultSerializer.INSTANCE))};
    public static final SpcPlacesSearchResponseCompanion Companion = new SpcPlacesSearchResponseCompanion();
    public final List results;

    public PlacesSearchResponse(int seen, List results) {
        // "results" is required, so bit 0 must be set
        if (1 == (seen & 1)) {
            this.results = results;
        } else {
            // throwMissingFieldException always throws, reporting which required fields are
            // missing by comparing seen with the required mask 1.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SpcPlacesSearchResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, but it ends this path with a throw so Java accepts that the final
            // field is not assigned here.
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacesSearchResponse)) {
            return false;
        }
        PlacesSearchResponse placesSearchResponse = (PlacesSearchResponse) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.results, placesSearchResponse.results)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Delegates to the list's hash, consistent with equals comparing only results.
        return this.results.hashCode();
    }

    public final String toString() {
        return "SpcPlacesSearchResponse(results=" + this.results + ")";
    }
}
