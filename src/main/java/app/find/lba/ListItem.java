/*
 * Base for list entries, storing the item type that each subclass passes to the constructor.
 */
package app.find.lba;

public abstract class ListItem {
    public final ItemType placeType;

    public ListItem(ItemType itemType) {
        this.placeType = itemType;
    }
}
