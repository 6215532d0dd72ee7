/*
 * RecyclerView row holder whose item view is the root of an AvatarHeaderBinding, plus a checked
 * flag fixed once at construction.
 */
package app.devicedetail;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AvatarHeaderBinding;

public final class CheckableItemHolder extends RecyclerView.ViewHolder {
    public final boolean checked;
    public final AvatarHeaderBinding item;

    public CheckableItemHolder(boolean z, AvatarHeaderBinding avatarHeaderBinding) {
        super(avatarHeaderBinding.root);
        this.checked = z;
        this.item = avatarHeaderBinding;
    }
}
