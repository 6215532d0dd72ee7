package app.devices.manage;

import app.ui.binding.BaseAccessibleBinding;

import androidx.recyclerview.widget.y0_2;

/**
 * Holder whose item view is the binding's root view e.
 */
public final class PersonViewHolder extends y0_2 {
    public final BaseAccessibleBinding binding;

    public PersonViewHolder(BaseAccessibleBinding binding) {
        super(binding.e);
        this.binding = binding;
    }
}
