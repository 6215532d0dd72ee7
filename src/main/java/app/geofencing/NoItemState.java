/*
 * Shared singleton entry of type NO_ITEM; the public constructor still accepts any type.
 */
package app.geofencing;

public final class NoItemState extends ListEntry {
   public static final NoItemState noItem = new NoItemState(ListItemType.NO_ITEM);

   public NoItemState(ListItemType type) {
      super(type);
   }
}
