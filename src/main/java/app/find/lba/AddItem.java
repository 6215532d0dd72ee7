/*
 * A list entry of type ADD that carries the lbaEnable flag; equality, hash and text use that flag
 * and the type.
 */
package app.find.lba;

public final class AddItem extends ListItem {
    public final boolean lbaEnable;
    /**
     * Always ItemType.ADD, set next to the base placeType; equals compares this copy.
     */
    public final ItemType placeType2;

    public AddItem(boolean z) {
        super(ItemType.ADD);
        this.lbaEnable = z;
        this.placeType2 = ItemType.ADD;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddItem)) {
            return false;
        }
        AddItem addItem = (AddItem) obj;
        if (this.lbaEnable != addItem.lbaEnable || this.placeType2 != addItem.placeType2) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the 31-multiplier pattern: with lbaEnable true, Boolean.hashCode gives 1231,
        // times 31 is 38161, plus the hash of ItemType.ADD.
        return this.placeType2.hashCode() + (Boolean.hashCode(this.lbaEnable) * 31);
    }

    @Override
    public final String toString() {
        return "AddItem(lbaEnable=" + this.lbaEnable + ", placeType=" + this.placeType2 + ")";
    }
}
