package app.devices.manage;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one person row's user id, display name, image URI and a mutable order, with value equality
 * over all four fields.
 */
public final class ManagePeopleUiData {
    public final String userId;

    public final String displayName;

    public final String imageUri;

    /**
     * Mutable yet part of equals and hashCode, so changing it while the object sits in a
     * hash-based collection leaves it under its old hash.
     */
    public int order;

    public ManagePeopleUiData(String userId, String displayName, String imageUri, int order) {
        this.userId = userId;
        this.displayName = displayName;
        this.imageUri = imageUri;
        this.order = order;
    }

    @Override 
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManagePeopleUiData)) {
            return false;
        }
        ManagePeopleUiData other = (ManagePeopleUiData) o;
        // areEqual treats two nulls as equal, so equals accepts null strings, while hashCode below
        // does not.
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUri, other.imageUri)) {
            return false;
        }
        return this.order == other.order;
    }

    @Override 
    public final int hashCode() {
        // Calls hashCode on each string directly, so all three strings must be non-null; the fold
        // is ((h(userId)*31 + h(displayName))*31 + h(imageUri))*31 + order, and it wraps on
        // overflow.
        int result = ((this.userId.hashCode() * 31) + this.displayName.hashCode()) * 31;
        return ((result + this.imageUri.hashCode()) * 31) + Integer.hashCode(this.order);
    }

    @Override 
    public final String toString() {
        // Example output: ManagePeopleUiData(userId=a, displayName=b, imageUri=c, order=2).
        return new StringBuilder("ManagePeopleUiData(userId=").append(this.userId).append(", displayName=").append(this.displayName).append(", imageUri=").append(this.imageUri).append(", order=").append(this.order).append(")").toString();
    }
}
