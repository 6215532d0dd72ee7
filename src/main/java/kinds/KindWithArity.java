/*
 * Holds a FunctionKind and an arity as a value pair, with equality, hashing and text built from
 * both fields.
 */
package kinds;

import androidx.recyclerview.widget.y_2;

public final class KindWithArity {
    public final int arity;
    public final FunctionKind kind;

    public KindWithArity(FunctionKind functionKind, int i) {
        this.kind = functionKind;
        this.arity = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KindWithArity)) {
            return false;
        }
        KindWithArity kindWithArity = (KindWithArity) obj;
        // Kinds are enum constants, so comparing references gives exact equality.
        if (this.kind != kindWithArity.kind) {
            return false;
        }
        return this.arity == kindWithArity.arity;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the kind hash plus the arity, for example 31*h + 2 for arity 2.
        // Because enum hashes are identity-based, h and therefore the result can differ between
        // runs.
        return Integer.hashCode(this.arity) + (this.kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return y_2.n(new StringBuilder("KindWithArity(kind=").append(this.kind).append(", arity="), this.arity, ')');
    }
}
