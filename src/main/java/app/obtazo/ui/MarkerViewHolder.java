/*
 * Row holder for a RecyclerView that keeps the DetailBaseBinding whose root view it wraps, so the
 * row's views stay reachable through that binding.
 */
package app.obtazo.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DetailBaseBinding;

public final class MarkerViewHolder extends RecyclerView.ViewHolder {
    public final DetailBaseBinding binding;

    public MarkerViewHolder(DetailBaseBinding detailBaseBinding) {
        super(detailBaseBinding.root);
        this.binding = detailBaseBinding;
    }
}
