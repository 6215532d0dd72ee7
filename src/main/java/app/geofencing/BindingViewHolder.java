/*
 * Holds a status binding for a RecyclerView row; the binding's root view becomes the holder's item
 * view, so both refer to the same layout.
 */
package app.geofencing;

import app.ui.binding.BaseStatusBinding;

public final class BindingViewHolder extends BaseViewHolder2 {

    public final BaseStatusBinding binding;

    public BindingViewHolder(BaseStatusBinding statusBaseStatusBinding) {
        super(statusBaseStatusBinding.getRoot());
        this.binding = statusBaseStatusBinding;
    }

}
