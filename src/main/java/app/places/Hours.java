/*
 * Models a place's opening-hours block: a display string, two flags, and lists of regular and
 * seasonal entries. The constructor takes the seen bitmask from HoursSerializer and substitutes a
 * default (empty string, false or an empty list) for each field whose bit is clear. The static
 * lazySerializers array is indexed by descriptor position, and HoursSerializer shares it for the
 * two list fields.
 */
package app.places;

import app.pool.StringUtil;
import java.util.List;

@kotlinx.serialization.Serializable
public final class Hours {
    public static final HoursCompanion Companion = new HoursCompanion();
    /**
     * Slots 0 to 2 are null because those elements use fixed primitive serializers; slots 3 and 4
     * build list serializers the first time they are read.
     */
    public static final kotlin.Lazy[] lazySerializers;
    public final String display;
    public final boolean isLocalHoliday;
    public final boolean openNow;
    public final List regular;
    public final List seasonal;

    static {
        // PUBLICATION lets concurrent first readers each run the initializer without locking, but
        // only one result is kept and returned to all of them.
        kotlin.LazyThreadSafetyMode lazyThreadSafetyMode = kotlin.LazyThreadSafetyMode.PUBLICATION;

        lazySerializers = new kotlin.Lazy[]{null, null, null, kotlin.LazyKt.lazy(lazyThreadSafetyMode, () -> new kotlinx.serialization.internal.ArrayListSerializer(HourSerializer.INSTANCE)), kotlin.LazyKt.lazy(lazyThreadSafetyMode, () -> new kotlinx.serialization.internal.ArrayListSerializer(SeasonalSerializer.INSTANCE))};
    }

    // bit n of seen is set when field n was present in the input
    public Hours(int seen, String display, boolean isLocalHoliday, boolean openNow, List regular, List seasonal) {
        if ((seen & 1) == 0) {
            this.display = "";
        } else {
            this.display = display;
        }
        if ((seen & 2) == 0) {
            this.isLocalHoliday = false;
        } else {
            this.isLocalHoliday = isLocalHoliday;
        }
        if ((seen & 4) == 0) {
            this.openNow = false;
        } else {
            this.openNow = openNow;
        }
        // Example: seen = 1 | 8 = 9 keeps display and regular, sets both flags to false and points
        // seasonal at the shared empty list.
        if ((seen & 8) == 0) {
            this.regular = kotlin.collections.EmptyList.INSTANCE;
        } else {
            this.regular = regular;
        }
        if ((seen & 16) == 0) {
            this.seasonal = kotlin.collections.EmptyList.INSTANCE;
        } else {
            this.seasonal = seasonal;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Hours)) {
            return false;
        }
        Hours hours = (Hours) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.display, hours.display)) {
            return false;
        }
        if (this.isLocalHoliday != hours.isLocalHoliday) {
            return false;
        }
        if (this.openNow != hours.openNow) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.regular, hours.regular)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.seasonal, hours.seasonal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains display, both flags and regular through the helper calls, then adds the hash of
        // seasonal, covering exactly the fields that equals compares.
        int combineHashList = StringUtil.combineHashList(StringUtil.combineHashBoolean(StringUtil.combineHashBoolean(this.display.hashCode() * 31, 31, this.isLocalHoliday), 31, this.openNow), 31, this.regular);
        return this.seasonal.hashCode() + combineHashList;
    }

    public final String toString() {
        return "Hours(display=" + this.display + ", isLocalHoliday=" + this.isLocalHoliday + ", openNow=" + this.openNow + ", regular=" + this.regular + ", seasonal=" + this.seasonal + ")";
    }
}
