/*
 * Immutable value for one history row: who, when, what kind of event and which place, plus flags
 * marking the first and last row of a list. equals, hashCode and toString cover all eight fields,
 * so two states are equal only when every field matches. copy$default builds a new state that
 * keeps the six content fields and swaps in new position flags, so first and last markers can be
 * reassigned without rebuilding the text.
 */
package app.geofencing;

import kotlin.jvm.internal.Intrinsics;
import app.pool.StringUtil;
import app.util2.HelperUtils;

public final class HistoryUiState {
    public final String dateInfo;
    public final String historyType;
    public final boolean isFirst;
    public final boolean isLast;
    public final String placeName;
    public final long timeStamp;
    public final String timeInfo;
    public final String userName;

    /**
     * historyType and placeName must be non-null, and the checks throw before any field is set;
     * userName, dateInfo and timeInfo may be null.
     */
    public HistoryUiState(String userName, String dateInfo, String timeInfo, String historyType, String placeName, long timeStamp, boolean isFirst, boolean isLast) {
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        this.userName = userName;
        this.dateInfo = dateInfo;
        this.timeInfo = timeInfo;
        this.historyType = historyType;
        this.placeName = placeName;
        this.timeStamp = timeStamp;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    /**
     * Copies every field except the two flags, which come from the arguments. Example: a state
     * with isFirst=true, isLast=false copied with (false, true) keeps the same text and timeStamp
     * but flips both flags.
     */
    public static HistoryUiState copy$default(HistoryUiState historyUiState, boolean isFirst, boolean isLast) {
        String userName = historyUiState.userName;
        String dateInfo = historyUiState.dateInfo;
        String timeInfo = historyUiState.timeInfo;
        String historyType = historyUiState.historyType;
        String placeName = historyUiState.placeName;
        long timeStamp = historyUiState.timeStamp;
        // These checks repeat the constructor's; they cannot fail here because the source state's
        // constructor already rejected nulls for these final fields.
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        Intrinsics.checkNotNullParameter(placeName, "placeName");
        return new HistoryUiState(userName, dateInfo, timeInfo, historyType, placeName, timeStamp, isFirst, isLast);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryUiState)) {
            return false;
        }
        HistoryUiState other = (HistoryUiState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null userName, dateInfo or timeInfo
        // on both sides still matches.
        if (!Intrinsics.areEqual(this.userName, other.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateInfo, other.dateInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeInfo, other.timeInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.historyType, other.historyType)
                || !Intrinsics.areEqual(this.placeName, other.placeName)
                || this.timeStamp != other.timeStamp
                || this.isFirst != other.isFirst
                || this.isLast != other.isLast) {
            return false;
        }
        return true;
    }

    /**
     * Uses every field that equals compares, so two equal states always produce the same hash.
     */
    @Override
    public final int hashCode() {
        // A null userName hashes as 0, since the constructor accepts it.
        return Boolean.hashCode(this.isLast) + ((((StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString(StringUtil.combineHashString((this.userName == null ? 0 : this.userName.hashCode()) * 31, 31, this.dateInfo), 31, this.timeInfo), 31, this.historyType), 31, this.placeName)) + Long.hashCode(this.timeStamp)) * 31) + Boolean.hashCode(this.isFirst)) * 31;
    }

    @Override
    public final String toString() {
        // Output has the form HistoryUiState(userName=..., dateInfo=..., ..., isLast=...); the
        // helper calls append the middle labels and values in field order.
        StringBuilder builder = new StringBuilder("HistoryUiState(userName=").append(this.userName).append(", dateInfo=").append(this.dateInfo).append(", timeInfo=");
        StringUtil.appendParts(builder, this.timeInfo, ", historyType=", this.historyType, ", placeName=");
        HelperUtils.appendWithTrailingLong(builder, this.placeName, ", timeStamp=", this.timeStamp);
        builder.append(", isFirst=");
        builder.append(this.isFirst);
        builder.append(", isLast=");
        builder.append(this.isLast);
        builder.append(")");
        return builder.toString();
    }
}
