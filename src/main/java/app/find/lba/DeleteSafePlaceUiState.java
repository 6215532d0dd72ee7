package app.find.lba;

import state.CloseUtils;

import app.util2.HelperUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the delete screen; equals and hashCode cover all four fields, so a state
 * flow skips identical updates.
 */
public final class DeleteSafePlaceUiState {
    public final CloseUtils deleteState;
    public final boolean isSelectAllChecked;
    public final boolean isSelectedAtLeastOne;
    public final int deleteListSize;

    public DeleteSafePlaceUiState(CloseUtils deleteState, boolean z11, boolean bl, int n) {
        Intrinsics.checkNotNullParameter(deleteState, "deleteState");
        this.deleteState = deleteState;
        this.isSelectAllChecked = z11;
        this.isSelectedAtLeastOne = bl;
        this.deleteListSize = n;
    }

    /**
     * Bit n selects which fields are kept from destination: 1 state, 2 select-all, 4 at-least-one,
     * 8 size. Passing 1 keeps only deleteState.
     */
    public static DeleteSafePlaceUiState copy$default(DeleteSafePlaceUiState destination, CloseUtils source, boolean z11, boolean z12, int n11, int n) {
        source = (n & 1) != 0 ? destination.deleteState : source;
        z11 = (n & 2) != 0 ? destination.isSelectAllChecked : z11;
        z12 = (n & 4) != 0 ? destination.isSelectedAtLeastOne : z12;
        n11 = (n & 8) != 0 ? destination.deleteListSize : n11;
        destination.getClass();
        // deleteState may never be null, even after a copy.
        Intrinsics.checkNotNullParameter(source, "deleteState");
        return new DeleteSafePlaceUiState(source, z11, z12, n11);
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
        // Combines the fields in declaration order, multiplying by 31 each time, and adds the list
        // size last.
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
