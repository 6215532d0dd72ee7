/*
 * Immutable event carrying a history list, an index into it and the matching row objects. Equality
 * and hashing use all three, so two events with the same contents compare equal.
 */
package app.locationhistory;

import app.format.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ShowHistoryEvent {
    public final int index;
    public final List history;
    public final List viewDevices;

    public ShowHistoryEvent(List history, int index, List viewDevices) {
        // Both lists must be non-null; index is not range-checked here.
        Intrinsics.checkNotNullParameter(history, "history");
        Intrinsics.checkNotNullParameter(viewDevices, "viewDevices");
        this.index = index;
        this.history = history;
        this.viewDevices = viewDevices;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowHistoryEvent)) {
            return false;
        }
        ShowHistoryEvent showHistoryEvent = (ShowHistoryEvent) obj;
        if (index != showHistoryEvent.index) {
            return false;
        }
        // Index is compared first; history is compared only when the indexes match, and
        // viewDevices only when the histories match.
        if (Intrinsics.areEqual(history, showHistoryEvent.history)) {
            return Intrinsics.areEqual(viewDevices, showHistoryEvent.viewDevices);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines index, history and viewDevices with multiplier 31, matching the fields used by
        // equals.
        return viewDevices.hashCode() + StringFormatter.combineHashObject(Integer.hashCode(index) * 31, 31, history);
    }

    @Override
    public final String toString() {
        return "ShowHistoryEvent(index=" + index + ", history=" + history + ", viewDevices=" + viewDevices + ")";
    }
}
