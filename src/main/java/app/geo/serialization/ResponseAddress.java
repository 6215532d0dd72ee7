/*
 * Serializable response body that pairs a required Meta with a required list of documents.
 * Construction succeeds only when the decoder saw both.
 */
package app.geo.serialization;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ResponseAddress {
    public static final ResponseAddressCompanion Companion = new ResponseAddressCompanion();
    /**
     * Indexed like the descriptor's elements. Slot 0 is null because meta needs no lazy
     * serializer. Slot 1 builds the documents list serializer on first use; in PUBLICATION mode
     * racing threads may each compute it, but all of them end up using the one value that was
     * stored.
     */
    public static final Lazy[] lazySerializers = {null, kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(DocumentSerializer.INSTANCE))};
    public final List documents;
    public final Meta meta;

    public ResponseAddress(int seenMask, Meta meta, List documents) {
        // seenMask needs bit 0 for meta and bit 1 for documents. A mask of 1 or 2 alone fails with
        // the missing-field exception.
        if (3 == (seenMask & 3)) {
            this.meta = meta;
            this.documents = documents;
        } else {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ResponseAddressSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseAddress)) {
            return false;
        }
        ResponseAddress responseAddress = (ResponseAddress) obj;
        if (!Intrinsics.areEqual(this.meta, responseAddress.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.documents, responseAddress.documents)) {
            return false;
        }
        return true;
    }

    /**
     * Agrees with equals because Integer.hashCode(totalCount) is what Meta.hashCode returns. For
     * example, totalCount 2 with an empty list gives 2*31 + 1 = 63.
     */
    @Override
    public final int hashCode() {
        return this.documents.hashCode() + (Integer.hashCode(this.meta.totalCount) * 31);
    }

    @Override
    public final String toString() {
        return "ResponseAddress(meta=" + this.meta + ", documents=" + this.documents + ")";
    }
}
