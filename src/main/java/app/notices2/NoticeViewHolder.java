/*
 * Holds one notice row's data binding and passes the binding's root view to RecyclerView as the
 * item view.
 */
package app.notices2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoticeItemBinding;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {
    public final NoticeItemBinding binding;

    public NoticeViewHolder(NoticeItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
