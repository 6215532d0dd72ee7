package app.e2ee;

import app.ui.binding.ImageSwitchItemBinding;

import androidx.recyclerview.widget.y0_2;

public final class E2eeEmptyViewHolder extends y0_2 {
    public static final int TYPE;
    public final ImageSwitchItemBinding binding;

    static {
        TYPE = 0;
    }

    public E2eeEmptyViewHolder(ImageSwitchItemBinding imageSwitchItemBinding) {
        super(imageSwitchItemBinding.e);
        this.binding = imageSwitchItemBinding;
    }
}
