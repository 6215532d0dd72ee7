/*
 * Immutable tab-level UI state: a full-refresh flag, the focused and expanded items as pairs, and
 * a pending action, each of which may be null except the flag. copy builds a changed instance
 * under a bit mask, and equals and hashCode accept nulls.
 */
package app.device.ui;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceTabUiData {
    public final boolean refreshAll;
    public final Pair focusItem;
    public final Pair expandedItem;
    public final Object pendingAction;

    /**
     * Default state: no full refresh, and no focus, expansion or pending action.
     */
    public DeviceTabUiData() {
        this(false, null, null, null);
    }

	public DeviceTabUiData(boolean refreshAll, Pair focusItem,
                           Pair expandedItem, Object pendingAction) {
        this.refreshAll = refreshAll;
        this.focusItem = focusItem;
        this.expandedItem = expandedItem;
        this.pendingAction = pendingAction;
    }

    /**
     * Each set mask bit keeps the original's field and ignores the matching argument: 1
     * refreshAll, 2 focusItem, 4 expandedItem, 8 pendingAction. For example, mask 6 keeps focus
     * and expansion from the original and takes the other two from the arguments.
     */
    public static DeviceTabUiData copy(DeviceTabUiData original, boolean refreshAll, Pair focusItem,
                                       Pair expandedItem, Object pendingAction, int typeOfResolver) {
        boolean refreshAllToUse = (typeOfResolver & 1) != 0 ? original.refreshAll : refreshAll;
        Pair focusItemToUse = (typeOfResolver & 2) != 0 ? original.focusItem : focusItem;
        Pair expandedItemToUse = (typeOfResolver & 4) != 0 ? original.expandedItem : expandedItem;
        Object pendingActionToUse = (typeOfResolver & 8) != 0 ? original.pendingAction : pendingAction;

        // Dereferences original, so a null original throws NullPointerException even when the mask
        // is 0.
        original.getClass();
        return new DeviceTabUiData(refreshAllToUse, focusItemToUse, expandedItemToUse, pendingActionToUse);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceTabUiData)) return false;

        DeviceTabUiData that = (DeviceTabUiData) o;
        if (this.refreshAll != that.refreshAll) return false;
        if (!Intrinsics.areEqual(this.focusItem, that.focusItem)) return false;

        if (!Intrinsics.areEqual(this.expandedItem, that.expandedItem)) return false;

        return Intrinsics.areEqual(this.pendingAction, that.pendingAction);
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, which keeps hashCode consistent with the null-tolerant equals.
        int result = Boolean.hashCode(this.refreshAll);

        Pair focus = this.focusItem;
        int focusHash = (focus == null) ? 0 : focus.hashCode();

        result = 31 * result + focusHash;

        Pair expanded = this.expandedItem;
        int expandedHash = (expanded == null) ? 0 : expanded.hashCode();

        result = 31 * result + expandedHash;

        Object pending = this.pendingAction;
        int pendingHash = (pending == null) ? 0 : pending.hashCode();

        return 31 * result + pendingHash;
    }

    @Override
    public String toString() {
        return "DeviceTabUiData(refreshAll=" + this.refreshAll
            + ", focusItem=" + this.focusItem
            + ", expandedItem=" + this.expandedItem
            + ", pendingAction=" + this.pendingAction + ")";
    }
}
