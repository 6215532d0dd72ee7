/*
 * Immutable value describing where a pop-over starts: GUI type, a start point in pixels, the
 * content height and the maximum height. PopOverUtil.buildOptions reads it from the shared default
 * state.
 */
package app.popover;

import android.graphics.Point;

import app.pool.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class PopOverPoint {
    public final int height;
    public final GuiType guiType;
    public final int maxHeight;
    public final Point startPoint;

    public PopOverPoint(GuiType guiType, Point startPoint, int height, int maxHeight) {
        // A null guiType throws here at construction, while startPoint is stored without a check.
        Intrinsics.checkNotNullParameter(guiType, "guiType");
        this.guiType = guiType;
        this.startPoint = startPoint;
        this.height = height;
        this.maxHeight = maxHeight;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopOverPoint)) {
            return false;
        }
        PopOverPoint popOverPoint = (PopOverPoint) obj;
        // guiType is compared by reference, the start point by value, and both heights as plain
        // ints.
        if (this.guiType != popOverPoint.guiType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startPoint, popOverPoint.startPoint)) {
            return false;
        }
        if (this.height != popOverPoint.height) {
            return false;
        }
        if (this.maxHeight == popOverPoint.maxHeight) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the guiType, start point and height hashes via StringUtil.combineHash with
        // multiplier 31 and adds the maxHeight hash, using the same fields as equals.
        return Integer.hashCode(this.maxHeight) + StringUtil.combineHash(this.height, (this.startPoint.hashCode() + (this.guiType.hashCode() * 31)) * 31, 31);
    }

    public final String toString() {
        return "PopOverPoint(guiType=" + this.guiType + ", startPoint=" + this.startPoint + ", height=" + this.height + ", maxHeight=" + this.maxHeight + ")";
    }
}
