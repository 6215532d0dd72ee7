/*
 * Holds an immutable id and name pair that kotlinx.serialization reads and writes through the
 * companion's serializer; equality, hashing and the text form all use both fields.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Chain {

    public static final ChainCompanion Companion = new ChainCompanion();
    public final String id;
    public final String name;

    // Bit n of the mask marks element n as present; absent elements get their defaults.
    public Chain(int i, String id, String name) {
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Chain)) {
            return false;
        }
        Chain chain = (Chain) obj;
        return Intrinsics.areEqual(this.id, chain.id) && Intrinsics.areEqual(this.name, chain.name);
    }

    @Override
    public int hashCode() {
        // Computed as id.hashCode() * 31 + name.hashCode(); with id "a" (97) and name "b" (98)
        // that gives 97 * 31 + 98 = 3105, so objects that are equal by both fields hash alike.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public String toString() {
        return StringUtil.joinFields("Chain(id=", this.id, ", name=", this.name, ")");
    }
}
