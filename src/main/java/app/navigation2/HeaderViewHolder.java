/*
 * Holds one inflated title-row binding and uses its root view as the item view. viewType is the
 * constant 0.
 */
package app.navigation2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TitleTextBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

  public static final int viewType;
  public final TitleTextBinding binding;

  static {
    viewType = 0;
  }

  public HeaderViewHolder(TitleTextBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
