/*
 * RecyclerView holder for a single text row; the binding's text view is itself the item view, so
 * it is cast and passed up as the root.
 */
package app.geofencing;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.TextItemBinding;

public final class TextItemViewHolder extends BaseViewHolder2 {

    public final TextItemBinding binding;

    public TextItemViewHolder(TextItemBinding textItemBinding) {
        super((AppCompatTextView) textItemBinding.textView);
        this.binding = textItemBinding;
    }

}
