package app.devices.manage;

import app.ui.binding.PeopleItemBaseBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView row holder over a PeopleItemBaseBinding, whose root is the item view and whose
 * binding is kept for the row.
 */
public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final PeopleItemBaseBinding binding;

    public MemberViewHolder(PeopleItemBaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
