/*
 * Value pair of a user agent string and a list of dates, with equality and hashing that use both
 * fields.
 */
package heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String str, ArrayList arrayList) {
        // A null userAgent throws NullPointerException with the message "Null userAgent";
        // usedDates is stored without any check.
        if (str != null) {
            this.userAgent = str;
            this.usedDates = arrayList;
        } else {
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof HeartBeatResult) {
            HeartBeatResult heartBeatResult = (HeartBeatResult) obj;
            if (this.userAgent.equals(heartBeatResult.userAgent) && this.usedDates.equals(heartBeatResult.usedDates)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: with a userAgent hash of 5 and a usedDates hash of 7, the result is ((5 ^
        // 1000003) * 1000003) ^ 7, which is 1000006 * 1000003 ^ 7 in int arithmetic, so the
        // product wraps on overflow.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
