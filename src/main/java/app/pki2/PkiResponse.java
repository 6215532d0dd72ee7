/*
 * Pair of a products list and an unregistered ArrayList, with value equality and hashing over
 * both. The constructor rejects a null products list through checkNotNullParameter, which throws
 * on null; unregistered is stored exactly as given.
 */
package app.pki2;

import java.util.ArrayList;
import java.util.List;

public final class PkiResponse {
    public final List products;
    public final ArrayList unregistered;

    public PkiResponse(List products, ArrayList arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(products, "products");
        this.products = products;
        this.unregistered = arrayList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PkiResponse)) {
            return false;
        }
        PkiResponse pkiResponse = (PkiResponse) other;
        // products compares through Intrinsics.areEqual, which tolerates null, while unregistered
        // compares with its own equals.
        return kotlin.jvm.internal.Intrinsics.areEqual(products, pkiResponse.products) && this.unregistered.equals(pkiResponse.unregistered);
    }

    @Override
    public int hashCode() {
        // The hash is products' hash times 31 plus unregistered's hash, covering the same two
        // fields that equals compares.
        return this.unregistered.hashCode() + (this.products.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PkiResponse(products=" + this.products + ", unregistered=" + this.unregistered + ")";
    }
}
