/*
 * Event carrying the rows, the row to focus, its position and whether a tap caused the event.
 * Equality and hashing cover all four fields, and the constructor does no null checks.
 */
package app.locationhistory;

import app.pool.StringUtil;

import java.util.ArrayList;

public final class UpdateFocusEvent {
    /**
     * Must be non-null, along with location; equals and hashCode call methods on both directly.
     */
    public final ArrayList viewDevices;
    public final LocationHistoryViewDevice location;
    public final int pos;
    /**
     * Whether the focus change came from a tap, rather than being set by code.
     */
    public final boolean isClickedItem;

    public UpdateFocusEvent(ArrayList viewDevices, LocationHistoryViewDevice location, int pos, boolean isClickedItem) {
        this.viewDevices = viewDevices;
        this.location = location;
        this.pos = pos;
        this.isClickedItem = isClickedItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A false check short-circuits, so later fields are not compared once one differs.
            return (obj instanceof UpdateFocusEvent) && viewDevices.equals(((UpdateFocusEvent) obj).viewDevices) && location.equals(((UpdateFocusEvent) obj).location) && pos == ((UpdateFocusEvent) obj).pos && isClickedItem == ((UpdateFocusEvent) obj).isClickedItem;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds viewDevices, location, pos and isClickedItem in that order with multiplier 31.
        return Boolean.hashCode(isClickedItem) + StringUtil.combineHashInt(pos, (location.hashCode() + (viewDevices.hashCode() * 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "UpdateFocusEvent(viewDevices=" + viewDevices + ", location=" + location + ", pos=" + pos + ", isClickedItem=" + isClickedItem + ")";
    }
}
