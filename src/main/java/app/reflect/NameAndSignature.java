/*
 * Value type pairing a name of type f with a signature string; two instances are equal only when
 * both parts are equal, and the hash mixes both.
 */
package app.reflect;

import app.pool.StringUtil;

import jd.f;

import uc.Intrinsics;

public final class NameAndSignature {
    public final f name;
    public final String signature;

    public NameAndSignature(f name, String signature) {
        Intrinsics.f(signature, "signature");
        this.name = name;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameAndSignature)) {
            return false;
        }
        NameAndSignature nameAndSignature = (NameAndSignature) obj;
        if (!Intrinsics.a(this.name, nameAndSignature.name)) {
            return false;
        }
        return Intrinsics.a(this.signature, nameAndSignature.signature);
    }

    @Override
    public final int hashCode() {
        // Weighting the name hash by 31 keeps swapped hashes apart: name hash 1 with signature
        // hash 2 gives 33, the reverse gives 63.
        return this.signature.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NameAndSignature(name=");
        sb.append(this.name);
        sb.append(", signature=");
        return StringUtil.i(sb, this.signature, ')');
    }
}
