/*
 * Row holder that keeps an AbstractIconItemBinding and uses its root view as the holder's view.
 */
package app.geofencing;

import android.view.View;

import app.ui.binding.AbstractIconItemBinding;

public final class PlaceViewHolder extends BaseViewHolder {
   public final AbstractIconItemBinding binding;

   public PlaceViewHolder(AbstractIconItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}
