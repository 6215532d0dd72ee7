/*
 * Value holder pairing a duration string with a nullable Long of milliseconds, compared, hashed
 * and printed by both fields.
 */
package app.sharing3;

import kotlin.jvm.internal.Intrinsics;

public final class SharingDuration {
    public final String duration;
    public final Long durationMillis;

    public SharingDuration(String duration, Long durationMillis) {
        this.duration = duration;
        this.durationMillis = durationMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharingDuration)) {
            return false;
        }
        SharingDuration sharingDuration = (SharingDuration) obj;
        // Intrinsics.areEqual treats two nulls as equal, so SharingDuration(null, null) equals
        // another SharingDuration(null, null).
        return Intrinsics.areEqual(this.duration, sharingDuration.duration) && Intrinsics.areEqual(this.durationMillis, sharingDuration.durationMillis);
    }

    @Override
    public final int hashCode() {
        String duration = this.duration;
        int hash = (duration == null ? 0 : duration.hashCode()) * 31;
        Long durationMillis = this.durationMillis;
        // A null field counts as 0. For duration "a" and 1000L the hash is 97 * 31 + 1000 = 4007.
        return hash + (durationMillis != null ? durationMillis.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SharingDuration(duration=" + this.duration + ", durationMillis=" + this.durationMillis + ")";
    }
}
