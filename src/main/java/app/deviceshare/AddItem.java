/*
 * List entry of type ADD that carries no data of its own, so any AddItem equals any other AddItem.
 */
package app.deviceshare;

public final class AddItem extends ListItem {
    public final ViewType viewType;

    public AddItem() {
        super(ViewType.ADD);
        this.viewType = ViewType.ADD;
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
        return this.viewType == addItem.viewType;
    }

    @Override
    public final int hashCode() {
        // Every instance holds the same ADD constant, so all instances share one hash value.
        return this.viewType.hashCode();
    }

    @Override
    public final String toString() {
        return "AddItem(viewType=" + this.viewType + ")";
    }
}
