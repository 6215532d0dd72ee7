/*
 * Holds one inflated selectable-row binding and uses the binding's root as the item view. The
 * static viewType is always 0.
 */
package app.navigation2;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SelectableItemBinding;

public final class AppViewHolder extends RecyclerView.ViewHolder {

  public static final int viewType;
  public final SelectableItemBinding binding;

  static {
    viewType = 0;
  }

  public AppViewHolder(SelectableItemBinding binding) {
    super(binding.root);
    this.binding = binding;
  }
}
