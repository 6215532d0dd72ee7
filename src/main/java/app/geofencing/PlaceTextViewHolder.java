/*
 * Row holder built on a Dispatcher whose view must be an AppCompatTextView, because the
 * constructor casts it.
 */
package app.geofencing;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.Dispatcher;

public final class PlaceTextViewHolder extends BaseViewHolder {
   public final Dispatcher binding;

   public PlaceTextViewHolder(Dispatcher binding) {
      super((AppCompatTextView)binding.view);
      this.binding = binding;
   }
}
