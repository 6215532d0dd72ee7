package syvotor;

import app.ui.binding.ListItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple view holder used by the onboarding RecyclerView.
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public OnboardingViewHolder(ListItemBinding binding) {
        // binding.getRoot() becomes the item view, and the binding is kept for ItemsAdapter.j to rebind.
        super(binding.getRoot());
        this.binding = binding;
    }
}
