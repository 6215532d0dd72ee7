/*
 * Click handler that passes the row's PlaceItem to the callback it was built with.
 */
package app.geofencing;

import android.view.View;

public final class PlaceClickListener implements View.OnClickListener {
   public final int kind;
   public final kotlin.jvm.functions.Function1 callback;
   public final ListItemState item;

   public PlaceClickListener(kotlin.jvm.functions.Function1 callback, ListItemState item, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.item = item;
   }

   public final void onClick(View view) {
      // All three kinds do the same thing: each hands item.placeItem to callback. Kind only tells
      // instances apart and does not change what a click does.
      switch(kind) {
         case 0: {
            PlaceItem place = item.placeItem;
            callback.invoke(place);
            return;
         }

         case 1: {
            PlaceItem place = item.placeItem;
            callback.invoke(place);
            return;
         }

         default: {
            PlaceItem place = item.placeItem;
            callback.invoke(place);
            return;
         }
      }
   }
}
