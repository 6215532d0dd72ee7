/*
 * Base RecyclerView holder that keeps the item view it was built with in a public final field for
 * subclasses to reach.
 */
package app.geofencing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public final View rootView;
    public BaseViewHolder2(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }
}
