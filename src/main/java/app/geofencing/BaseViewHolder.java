/*
 * Base RecyclerView holder that keeps the row's root view in a field for subclasses.
 */
package app.geofencing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
   public final View rootView;

   public BaseViewHolder(View rootView) {
      super(rootView);
      this.rootView = rootView;
   }
}
