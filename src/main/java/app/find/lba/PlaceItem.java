/*
 * A list entry of type LOCATION wrapping one SafePlaceUiData; equality, hash and text use the
 * wrapped data and the type, not the mutable enabled and selected flags.
 */
package app.find.lba;

import app.device.ui.SafePlaceUiData;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceItem extends ListItem {
    /**
     * Mutable and left out of equals and hashCode, so changing it or selected does not change how
     * the item compares.
     */
    public boolean enabled;
    public boolean selected;
    public final SafePlaceUiData safePlaceUiData;
    /**
     * Always ItemType.LOCATION, set next to the base placeType; equals compares this copy.
     */
    public final ItemType placeType3;

    public PlaceItem(SafePlaceUiData safePlaceUiData) {
        super(ItemType.LOCATION);
        this.safePlaceUiData = safePlaceUiData;
        this.placeType3 = ItemType.LOCATION;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaceItem)) {
            return false;
        }
        PlaceItem placeItem = (PlaceItem) obj;
        // areEqual treats two null data values as equal and compares non-null ones with equals.
        if (!Intrinsics.areEqual(this.safePlaceUiData, placeItem.safePlaceUiData) || this.placeType3 != placeItem.placeType3) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern: the data's hash times 31 plus the hash of LOCATION;
        // it dereferences safePlaceUiData, so the data must be non-null here.
        return this.placeType3.hashCode() + (this.safePlaceUiData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlaceItem(safePlaceUiData=" + this.safePlaceUiData + ", placeType=" + this.placeType3 + ")";
    }
}
