/*
 * Long-click handler that hands the row's PlaceItem to its callback.
 */
package app.geofencing;

import android.view.View;

public final class PlaceLongClickListener implements View.OnLongClickListener {
   public final kotlin.jvm.functions.Function1 callback;
   public final ListItemState item;

   public PlaceLongClickListener(kotlin.jvm.functions.Function1 callback, ListItemState item) {
      this.callback = callback;
      this.item = item;
   }

   public final boolean onLongClick(View view) {
      PlaceItem place = item.placeItem;
      callback.invoke(place);
      // Returning true reports the long click as consumed to the view system.
      return true;
   }
}
