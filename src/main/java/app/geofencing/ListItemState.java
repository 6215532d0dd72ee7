/*
 * Wraps one PlaceItem as a list entry of type ITEM, together with the delete-mode flag. Equality
 * and hashing cover both values, so two entries match only when both the flag and the place item
 * are equal.
 */
package app.geofencing;

public final class ListItemState extends ListEntry {
   public final boolean isDeleteMode;
   public final PlaceItem placeItem;

   public ListItemState(boolean isDeleteMode, PlaceItem placeItem) {
      super(ListItemType.ITEM);
      // placeItem must not be null.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeItem, "placeItem");
      this.isDeleteMode = isDeleteMode;
      this.placeItem = placeItem;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ListItemState)) {
         return false;
      } else {
         ListItemState state = (ListItemState)other;
         if(this.isDeleteMode != state.isDeleteMode) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.placeItem, state.placeItem);
         }
      }
   }

   public final int hashCode() {
      // placeItem is never null after construction, so its hashCode is called directly. Example:
      // flag false gives 1237 * 31 = 38347 plus the item's hash.
      return Boolean.hashCode(this.isDeleteMode) * 31 + this.placeItem.hashCode();
   }

   public final String toString() {
      return "ListItem(isDeleteMode=" + this.isDeleteMode + ", placeItem=" + this.placeItem + ")";
   }
}
