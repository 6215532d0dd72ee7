/*
 * Holds three counters for a place (photos, ratings, tips) rebuilt by StatsSerializer. The
 * constructor takes a seen bitmask and sets any counter whose bit is clear to 0. 0 is also the
 * value StatsSerializer leaves out on output, so an absent key and a zero count read back
 * identically.
 */
package app.places;

import kotlinx.serialization.Serializable;
import app.pool.StringUtil;

@Serializable
public final class Stats {
    public static final StatsCompanion Companion = new StatsCompanion();
    public final int totalPhotos;
    public final int totalRatings;
    public final int totalTips;

    // bit n of seen is set when field n was present in the input
    public Stats(int seen, int totalPhotos, int totalRatings, int totalTips) {
        // Example: seen = 2 means only total_ratings was present, so totalPhotos and totalTips
        // become 0 and the decoded totalRatings is kept.
        if ((seen & 1) == 0) {
            this.totalPhotos = 0;
        } else {
            this.totalPhotos = totalPhotos;
        }
        if ((seen & 2) == 0) {
            this.totalRatings = 0;
        } else {
            this.totalRatings = totalRatings;
        }
        if ((seen & 4) == 0) {
            this.totalTips = 0;
        } else {
            this.totalTips = totalTips;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Stats)) {
            return false;
        }
        Stats stats = (Stats) obj;
        if (this.totalPhotos != stats.totalPhotos) {
            return false;
        }
        if (this.totalRatings != stats.totalRatings) {
            return false;
        }
        // The last field decides the result once photos and ratings have matched.
        if (this.totalTips == stats.totalTips) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines all three counters that equals compares, so equal stats hash alike.
        int combineHash = StringUtil.combineHash(this.totalRatings, Integer.hashCode(this.totalPhotos) * 31, 31);
        return Integer.hashCode(this.totalTips) + combineHash;
    }

    public final String toString() {
        StringBuilder t = new StringBuilder("Stats(totalPhotos=").append(this.totalPhotos).append(", totalRatings=").append(this.totalRatings).append(", totalTips=");
        t.append(this.totalTips);
        t.append(")");
        return t.toString();
    }
}
