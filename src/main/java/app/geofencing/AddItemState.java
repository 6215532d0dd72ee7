/*
 * Marks the add row of a list: an entry of type ADD that carries only the delete-mode flag, and
 * compares, hashes and prints by that flag alone.
 */
package app.geofencing;

public final class AddItemState extends ListEntry {
   public final boolean isDeleteMode;

   public AddItemState(boolean isDeleteMode) {
      super(ListItemType.ADD);
      this.isDeleteMode = isDeleteMode;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof AddItemState) || this.isDeleteMode != ((AddItemState)other).isDeleteMode) {
            return false;
         }
      }

      return true;
   }

   public final int hashCode() {
      // Example: true gives 1231 * 31 = 38161 and false gives 1237 * 31 = 38347.
      return Boolean.hashCode(this.isDeleteMode) * 31;
   }

   public final String toString() {
      return "AddItem(isDeleteMode=" + this.isDeleteMode + ", ignore=null)";
   }
}
