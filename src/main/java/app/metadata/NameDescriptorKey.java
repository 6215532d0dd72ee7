/*
 * Holds a name and descriptor pair as a value, with equality and hashing over both strings; f()
 * renders the pair with a colon between them.
 */
package app.metadata;

import com.google.android.gms.internal.measurement.H1_2;

import app.reflect2.Intrinsics;

public final class NameDescriptorKey extends H1_2 {
    public final String name;
    public final String descriptor;

    public NameDescriptorKey(String name, String descriptor) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(descriptor, "desc");
        this.name = name;
        this.descriptor = descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NameDescriptorKey)) {
            return false;
        } else {
            NameDescriptorKey castOther = (NameDescriptorKey)other;
            if (!Intrinsics.areEqual(this.name, castOther.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptor, castOther.descriptor)) {
                return false;
            }
            return true;
        }
    }

    // Joins name and descriptor with a colon
    @Override
    public final String f() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name).append(":").append(this.descriptor);
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the name hash plus the descriptor hash, over the same two fields
        // that equals compares, so equal keys always hash alike.
        int hash = this.name.hashCode() * 31;
        hash += this.descriptor.hashCode();
        return hash;
    }
}
