/*
 * Holds one inflated row binding and the context used to format its times and strings.
 */
package app.locationhistory;

import app.ui.binding.BaseFrameBinding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class LocationHistoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * The only view type; the adapter does not override getItemViewType.
     */
    public static final int ITEM_VIEW_TYPE = 0;
    public final Context context;
    public final BaseFrameBinding binding;

    public LocationHistoryViewHolder(BaseFrameBinding binding, Context context) {
        // The binding's root view becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }
}
