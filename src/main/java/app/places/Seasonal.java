/*
 * Describes a seasonal period with a closed flag, start and end date strings and a list of hours
 * entries, for kotlinx.serialization through its companion's serializer. Each field has a default
 * that the mask constructor uses when the field is absent and that the serializer uses to decide
 * what to omit. The list serializer is held lazily in childSerializers.
 */
package app.places;

import app.pool.StringUtil;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@kotlinx.serialization.Serializable
public final class Seasonal {
    public static final SeasonalCompanion Companion;
    public static final Lazy[] childSerializers;
    public final boolean closed;
    public final String endDate;
    public final List hours;
    public final String startDate;

    static {
        SeasonalCompanion seasonalCompanion = new SeasonalCompanion();
        Companion = seasonalCompanion;
        // The array has one slot per element, but only index 2, the hours list, needs a serializer
        // built here; the other slots stay null.
        Lazy[] lazyArr = new Lazy[4];
        lazyArr[2] = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ArrayListSerializer(HourSerializer.INSTANCE));
        childSerializers = lazyArr;
    }

    // Bit n of the mask marks element n as present; absent elements get their defaults.
    public Seasonal(int i, boolean closed, String endDate, List hours, String startDate) {
        // Example: mask 9 (1 + 8) keeps closed and startDate, and sets endDate to "" and hours to
        // an empty list.
        this.closed = (i & 1) == 0 ? false : closed;
        if ((i & 2) == 0) {
            this.endDate = "";
        } else {
            this.endDate = endDate;
        }
        if ((i & 4) == 0) {
            this.hours = EmptyList.INSTANCE;
        } else {
            this.hours = hours;
        }
        if ((i & 8) == 0) {
            this.startDate = "";
        } else {
            this.startDate = startDate;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Seasonal)) {
            return false;
        }
        Seasonal seasonal = (Seasonal) obj;
        return this.closed == seasonal.closed && Intrinsics.areEqual(this.endDate, seasonal.endDate) && Intrinsics.areEqual(this.hours, seasonal.hours) && Intrinsics.areEqual(this.startDate, seasonal.startDate);
    }

    @Override
    public int hashCode() {
        // Starts from closed's hash times 31, folds in endDate and hours through the StringUtil
        // helpers, then adds startDate's hash.
        return this.startDate.hashCode() + StringUtil.combineHashList(StringUtil.combineHash(Boolean.hashCode(this.closed) * 31, 31, this.endDate), 31, this.hours);
    }

    @Override
    public String toString() {
        return "Seasonal(closed=" + this.closed + ", endDate=" + this.endDate + ", hours=" + this.hours + ", startDate=" + this.startDate + ")";
    }
}
