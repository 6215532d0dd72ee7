/*
 * Pairs an optional RoadAddress with a required Address. DocumentSerializer decodes it and passes
 * a two-bit presence mask to the constructor.
 */
package app.geo.serialization;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Document {
    public static final DocumentCompanion Companion = new DocumentCompanion();
    public final RoadAddress roadAddress;
    public final Address address;

    /**
     * Bit 0 stands for road_address and bit 1 for address, and both keys must appear even when
     * road_address is null. Example: input with only address gives seen = 2, and 2 & 3 is not 3,
     * so construction throws.
     */
    public Document(int seen, RoadAddress roadAddress, Address address) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DocumentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.roadAddress = roadAddress;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Document)) {
            return false;
        }
        Document other = (Document) obj;
        if (!Intrinsics.areEqual(this.roadAddress, other.roadAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        RoadAddress road = this.roadAddress;
        // A null roadAddress adds 0, so the hash is then just address.hashCode().
        return this.address.hashCode() + ((road == null ? 0 : road.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Document(roadAddress=" + this.roadAddress + ", address=" + this.address + ")";
    }
}
