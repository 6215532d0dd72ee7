/*
 * Layout flags for one list row: whether it is a header, whether it is last, whether it is
 * expanded, and a rounded-corner value.
 */
package app.device.ui;

import app.util2.HelperUtils;
import app.format.StringFormatter;

public final class DeviceUiState {
    public final boolean isHeader;
    public final boolean isLast;
    public final boolean isExpanded;
    /**
     * Mutable and set by no constructor. It is outside equals, hashCode and toString, so it starts
     * at 0 and changing it never affects equality.
     */
    public int expandedCount;
    public final int roundedCorner;

    /**
     * roundedCorner comes first among the arguments, unlike the field order.
     */
    public DeviceUiState(int roundedCorner, boolean isHeader, boolean isLast, boolean isExpanded) {
        this.isHeader = isHeader;
        this.isLast = isLast;
        this.isExpanded = isExpanded;

        this.roundedCorner = roundedCorner;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceUiState)) return false;

        DeviceUiState that = (DeviceUiState) other;

        if (this.isHeader != that.isHeader) return false;
        if (this.isLast != that.isLast) return false;
        if (this.isExpanded != that.isExpanded) return false;
        if (this.roundedCorner != that.roundedCorner) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(this.isHeader) * 31;

        result = HelperUtils.combineHashBoolean(result, 31, this.isLast);
        result = HelperUtils.combineHashBoolean(result, 31, this.isExpanded);
        result = Integer.hashCode(this.roundedCorner) + result;

        return result;
    }

    @Override
    public String toString() {
        return StringFormatter.beginToString(this.isHeader, "DeviceUiState(isHeader=", ", isLast=", ", expanded=", this.isLast)
            .append(this.isExpanded)
            .append(", roundedCorner=")
            .append(this.roundedCorner)
            .append(")")
            .toString();
    }
}
