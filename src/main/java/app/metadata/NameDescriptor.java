/*
 * Holds a name and descriptor pair as a value. Two instances are equal when both strings match,
 * the hash uses both strings, and f() joins them with no separator.
 */
package app.metadata;

import com.google.android.gms.internal.measurement.H1_2;

import app.reflect2.Intrinsics;

public final class NameDescriptor extends H1_2 {
    public final String name;
    public final String descriptor;

    public NameDescriptor(String name, String descriptor) {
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
        } else if (!(other instanceof NameDescriptor)) {
            return false;
        } else {
            NameDescriptor castOther = (NameDescriptor)other;
            if (!Intrinsics.areEqual(this.name, castOther.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptor, castOther.descriptor)) {
                return false;
            }
            return true;
        }
    }

    // Concatenates name and descriptor without a separator
    @Override
    public final String f() {
        // For name foo and descriptor (I)V this gives foo(I)V.
        return this.name + this.descriptor;
    }

    @Override
    public final int hashCode() {
        int hash = this.name.hashCode() * 31;
        hash += this.descriptor.hashCode();
        return hash;
    }
}
