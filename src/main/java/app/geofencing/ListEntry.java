/*
 * Common parent of list entries; it fixes each entry's ListItemType at construction.
 */
package app.geofencing;

public abstract class ListEntry {
   public final ListItemType type;

   public ListEntry(ListItemType type) {
      this.type = type;
   }
}
