/*
 * Holds one opening-hours entry: a day number plus open and close strings, built by HourSerializer
 * from decoded fields. Fields absent from the input fall back to empty strings and day 0.
 * HourSerializer treats those same values as defaults that it may leave out on output, so a
 * missing key and a default value read back the same way.
 */
package app.places;

import kotlinx.serialization.Serializable;
import app.pool.StringUtil;

@Serializable
public final class Hour {
    /**
     * Shared entry point that hands out HourSerializer, used wherever Hour appears inside another
     * serialized type.
     */
    public static final HourCompanion Companion = new HourCompanion();
    public final String close;
    public final int day;
    public final String open;

    // bit n of seen is set when field n was present in the input
    public Hour(int seen, String close, String open, int day) {
        // Example: input carrying only day and open gives seen = 2 | 4 = 6, so bit 0 is clear and
        // close becomes the empty string while day and open keep the decoded values.
        if ((seen & 1) == 0) {
            this.close = "";
        } else {
            this.close = close;
        }
        if ((seen & 2) == 0) {
            this.day = 0;
        } else {
            this.day = day;
        }
        if ((seen & 4) == 0) {
            this.open = "";
        } else {
            this.open = open;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hour)) {
            return false;
        }
        Hour hour = (Hour) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.close, hour.close)) {
            return false;
        }
        if (this.day != hour.day) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.open, hour.open)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Feeds in the same three fields that equals compares, so equal entries produce equal
        // hashes.
        int combineHash = StringUtil.combineHash(this.day, this.close.hashCode() * 31, 31);
        return this.open.hashCode() + combineHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Hour(close=");
        sb.append(this.close);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(", open=");
        return sb.append(this.open).append(")").toString();
    }
}
