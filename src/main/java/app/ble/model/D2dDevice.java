/*
 * Groups a list of ComponentState entries under a required hashId and an optional type, with value
 * equality over all three fields.
 */
package app.ble.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class D2dDevice {
    public final String hashId;
    public final String type;
    public final ArrayList<ComponentState> components;

    public D2dDevice(String hashId, String type, ArrayList<ComponentState> components) {
        // A null hashId is rejected with an exception; type and components are stored unchecked.
        Intrinsics.checkNotNullParameter(hashId, "hashId");
        this.hashId = hashId;
        this.type = type;
        this.components = components;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof D2dDevice)) {
            return false;
        }
        D2dDevice d2dDevice = (D2dDevice) obj;
        // components is dereferenced here, so it must be non-null; list equality compares the
        // elements pairwise, in order, through ComponentState.equals.
        return Intrinsics.areEqual(this.hashId, d2dDevice.hashId) && Intrinsics.areEqual(this.type, d2dDevice.type) && this.components.equals(d2dDevice.components);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.hashId.hashCode() * 31;
        String type = this.type;
        // Example: hashId "a" (hash 97), type null and an empty list (hash 1) give (97*31 + 0)*31
        // + 1 = 93218.
        return this.components.hashCode() + ((iHashCode + (type == null ? 0 : type.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("D2dDevice(hashId=").append(this.hashId).append(", type=").append(this.type).append(", components=");
        sb.append(this.components);
        sb.append(")");
        return sb.toString();
    }
}
