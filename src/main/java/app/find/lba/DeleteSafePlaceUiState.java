/*
 * Immutable snapshot of the delete-places screen state: the delete phase, whether select-all is
 * checked, whether anything is selected, and how many items are selected for deletion. Changes are
 * made by building a new instance through copy$default, which keeps fields from an existing state
 * wherever the mask asks for them. Equality and hashing cover all four fields, so a new copy with
 * the same values compares equal.
 */
package app.find.lba;

import state.CloseUtils;

import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteSafePlaceUiState {
    public final CloseUtils deleteState;
    public final boolean isSelectAllChecked;
    public final boolean isSelectedAtLeastOne;
    /**
     * Number of selected places; the collectors treat 0 as nothing to delete.
     */
    public final int deleteListSize;

    public DeleteSafePlaceUiState(CloseUtils deleteState, boolean isSelectAllChecked, boolean isSelectedAtLeastOne, int deleteListSize) {
        Intrinsics.checkNotNullParameter(deleteState, "deleteState");
        this.deleteState = deleteState;
        this.isSelectAllChecked = isSelectAllChecked;
        this.isSelectedAtLeastOne = isSelectedAtLeastOne;
        this.deleteListSize = deleteListSize;
    }

    /**
     * Each set bit in n takes that field from destination instead of from the argument: bit 1 is
     * deleteState, 2 is isSelectAllChecked, 4 is isSelectedAtLeastOne and 8 is deleteListSize. For
     * example, n = 1 keeps the old deleteState and uses the three given values, which is how the
     * select-all toggle builds its update.
     */
    public static DeleteSafePlaceUiState copy$default(DeleteSafePlaceUiState destination, CloseUtils source, boolean isSelectAllChecked, boolean isSelectedAtLeastOne, int deleteListSize, int n) {
        source = (n & 1) != 0 ? destination.deleteState : source;
        isSelectAllChecked = (n & 2) != 0 ? destination.isSelectAllChecked : isSelectAllChecked;
        isSelectedAtLeastOne = (n & 4) != 0 ? destination.isSelectedAtLeastOne : isSelectedAtLeastOne;
        deleteListSize = (n & 8) != 0 ? destination.deleteListSize : deleteListSize;
        // Makes a null destination fail even when no bit takes a field from it.
        destination.getClass();
        Intrinsics.checkNotNullParameter(source, "deleteState");
        return new DeleteSafePlaceUiState(source, isSelectAllChecked, isSelectedAtLeastOne, deleteListSize);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSafePlaceUiState)) {
            return false;
        }
        DeleteSafePlaceUiState other = (DeleteSafePlaceUiState) obj;
        if (!Intrinsics.areEqual(this.deleteState, other.deleteState)) {
            return false;
        }
        if (this.isSelectAllChecked != other.isSelectAllChecked) {
            return false;
        }
        if (this.isSelectedAtLeastOne != other.isSelectedAtLeastOne) {
            return false;
        }
        return this.deleteListSize == other.deleteListSize;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31, then adds the hash of deleteListSize last.
        return Integer.hashCode(this.deleteListSize) + HelperUtils.combineHashBoolean(HelperUtils.combineHashBoolean(this.deleteState.hashCode() * 31, 31, this.isSelectAllChecked), 31, this.isSelectedAtLeastOne);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DeleteSafePlaceUiState(deleteState=");
        stringBuilder.append(this.deleteState);
        stringBuilder.append(", isSelectAllChecked=");
        stringBuilder.append(this.isSelectAllChecked);
        stringBuilder.append(", isSelectedAtLeastOne=");
        stringBuilder.append(this.isSelectedAtLeastOne);
        stringBuilder.append(", deleteListSize=");
        stringBuilder.append(this.deleteListSize);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
