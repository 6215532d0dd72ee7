/*
 * Plain list row holding an ImageSwitchItemBinding, with no bind logic of its own; from inflates
 * it for a given parent.
 */
package app.e2ee;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ImageSwitchItemBinding;
import com.samsung.android.app.find.R;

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

    /** A device row of the encrypt-offline-locations list (E2eeSettingsAdapter), not yet attached. */
    public static E2eeEmptyViewHolder from(ViewGroup parent) {
        // Uses the tags-item layout and the parent's context, not attached, because RecyclerView
        // adds the view itself; the cast requires that layout to yield ImageSwitchItemBinding.
        return new E2eeEmptyViewHolder((ImageSwitchItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.layout_e2ee_settings_tags_item, parent, false, null));
    }
}
