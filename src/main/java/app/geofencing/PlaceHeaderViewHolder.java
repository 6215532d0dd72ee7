/*
 * Row holder that keeps an ItemRowBinding and uses its root view as the holder's view.
 */
package app.geofencing;

import android.view.View;

import app.ui.binding.ItemRowBinding;

public final class PlaceHeaderViewHolder extends BaseViewHolder {
   public final ItemRowBinding binding;

   public PlaceHeaderViewHolder(ItemRowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
