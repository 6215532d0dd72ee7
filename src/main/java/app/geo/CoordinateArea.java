/*
 * Immutable rectangle of coordinate bounds with value equality; ServiceAreas reads bottom and top
 * as latitudes and left and right as longitudes.
 */
package app.geo;

import app.pool.StringUtil;

public final class CoordinateArea {
    public final double bottom;
    public final double left;
    public final double top;
    public final double right;

    public CoordinateArea(double bottom, double left, double top, double right) {
        this.bottom = bottom;
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CoordinateArea)) {
            return false;
        } else {
            CoordinateArea coordinateArea = (CoordinateArea) other;

            // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==,
            // so equals agrees with Double.hashCode.
            if (Double.compare(this.bottom, coordinateArea.bottom) != 0) {
                return false;
            } else if (Double.compare(this.left, coordinateArea.left) != 0) {
                return false;
            } else if (Double.compare(this.top, coordinateArea.top) != 0) {
                return false;
            } else {
                return Double.compare(this.right, coordinateArea.right) == 0;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields that equals compares, in the order bottom, left, top, right,
        // with multiplier 31, so areas equal under equals hash alike.
        return Double.hashCode(this.right) + StringUtil.combineHashDouble(this.top, StringUtil.combineHashDouble(this.left, Double.hashCode(this.bottom) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "CoordinateArea(bottom=" + this.bottom + ", left=" + this.left + ", top=" + this.top + ", right=" + this.right + ')';
    }
}
