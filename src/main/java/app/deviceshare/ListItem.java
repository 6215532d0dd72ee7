/*
 * Base list entry carrying the ViewType that each subclass fixes in its constructor.
 */
package app.deviceshare;

public abstract class ListItem {
    public final ViewType viewType;

    public ListItem(ViewType viewType) {
        this.viewType = viewType;
    }
}
