/*
 * Immutable value holding four parallel lists, widths, heights, margins and positions, that
 * PopOverUtil converts to arrays for the platform pop-over calls. Width, height and position hold
 * integers, and margin holds points.
 */
package app.popover;

import app.pool.StringUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopOverOptions {
    public final List heightDp;
    public final List marginDp;
    public final List position;
    public final List widthDp;

    public PopOverOptions(List widthDp, List heightDp, List marginDp, List position) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        this.marginDp = marginDp;
        this.position = position;
    }

    /**
     * Compares the four lists in declaration order with null-safe equality; the first mismatch
     * returns false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopOverOptions)) {
            return false;
        }
        PopOverOptions popOverOptions = (PopOverOptions) obj;
        if (!Intrinsics.areEqual(this.widthDp, popOverOptions.widthDp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightDp, popOverOptions.heightDp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marginDp, popOverOptions.marginDp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, popOverOptions.position)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the width, height and margin hashes through StringUtil.combineHash with multiplier
        // 31 and then adds the position hash, so the same lists always give the same hash.
        return this.position.hashCode() + StringUtil.combineHash(StringUtil.combineHash(this.widthDp.hashCode() * 31, 31, this.heightDp), 31, this.marginDp);
    }

    public final String toString() {
        return "PopOverOptions(widthDp=" + this.widthDp + ", heightDp=" + this.heightDp + ", marginDp=" + this.marginDp + ", position=" + this.position + ")";
    }
}
