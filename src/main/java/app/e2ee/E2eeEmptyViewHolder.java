package app.e2ee;

import app.ui.binding.ImageSwitchItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class E2eeEmptyViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE;
    public final ImageSwitchItemBinding binding;

    static {
        TYPE = 0;
    }

    public E2eeEmptyViewHolder(ImageSwitchItemBinding imageSwitchItemBinding) {
        super(imageSwitchItemBinding.getRoot());
        this.binding = imageSwitchItemBinding;
    }
}
