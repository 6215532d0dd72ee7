/*
 * Binds one unselected pin item's state to its image views, using the same steps as the selected
 * variant. invalidateAll sets a dirty bit and requests a rebind. executeBindings clears the flags
 * under the lock, reads selected, hidden and highlighted from the state, chooses drawables and
 * visibilities, and applies them together.
 */
package app.pin;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.state.PinItemState;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class PinViewOneUnselectedLayoutBinding extends PinViewLayoutSecondBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The frame has an id but no bound expression; its view-array index is 6.
        VIEWS_WITH_IDS.put(R.id.pin_view_frame, 6);
    }

    public PinViewOneUnselectedLayoutBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView bottomLeft, AppCompatImageView bottomCenter, AppCompatImageView bottomRight, ConstraintLayout unselectedPinItemLayout, AppCompatImageView topStart, AppCompatImageView topEnd) {
        super(bindingComponent, root, bottomLeft, bottomCenter, bottomRight, unselectedPinItemLayout, topStart, topEnd);

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The state is read once into a local, so the whole pass works from the same object even
        // if the field is reassigned meanwhile.
        PinItemState viewModel = this.viewModel;
        boolean selected = false;
        boolean hidden = false;
        boolean highlighted = false;

        Drawable startIconDrawable = null;
        Drawable leftImageDrawable = null;

        int leftImageVisibility = View.VISIBLE;
        int centerImageVisibility = View.VISIBLE;
        int rightImageVisibility = View.VISIBLE;
        int startIconVisibility = View.VISIBLE;
        int endIconVisibility = View.VISIBLE;

        // Bits 1 and 2 both trigger a full recompute; invalidateAll sets bit 2.
        if ((dirtyFlags & 3L) != 0L) {
            // A null state leaves every flag false, so the mark-off and inactive drawables are
            // used, the center image is shown and the right image is gone.
            if (viewModel != null) {
                selected = viewModel.selected;
                hidden = viewModel.hidden;
                highlighted = viewModel.highlighted;
            }

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= 0x40L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= selected ? 512L : 256L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= 4L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= 0x10L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= hidden ? 34816L : 17408L;

            if ((dirtyFlags & 3L) != 0L)
                dirtyFlags |= highlighted ? 8192L : 4096L;

            // The start icon drawable follows selected: pin_mark_on when true, pin_mark_off when
            // false.
            startIconDrawable = androidx.core.content.ContextCompat.getDrawable(this.startIcon.getContext(), selected ? R.drawable.pin_mark_on : R.drawable.pin_mark_off);

            // hidden swaps the center and right images; e.g. hidden=false shows the center image
            // and hides the right one.
            centerImageVisibility = hidden ? View.GONE : View.VISIBLE;
            rightImageVisibility = hidden ? View.VISIBLE : View.GONE;

            leftImageDrawable = androidx.core.content.ContextCompat.getDrawable(this.leftImage.getContext(), highlighted ? R.drawable.pin_icon_active : R.drawable.pin_icon_inactive);

            // The left image and both icons are set to GONE every time, independent of the state.
            leftImageVisibility = View.GONE;
            startIconVisibility = View.GONE;
            endIconVisibility = View.GONE;
        }

        // Views are written only when the values above were computed; otherwise the initial null
        // drawables and VISIBLE defaults would be applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.leftImage.setImageDrawable(leftImageDrawable);
            this.leftImage.setVisibility(leftImageVisibility);
            this.centerImage.setVisibility(centerImageVisibility);
            this.rightImage.setVisibility(rightImageVisibility);
            this.startIcon.setImageDrawable(startIconDrawable);
            this.startIcon.setVisibility(startIconVisibility);
            this.endIcon.setVisibility(endIconVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any dirty bit survives, that is between invalidateAll and
            // the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int coreIndex, Object optional) {
        // Returns false for every field, so edits to the state object need an explicit
        // invalidateAll before they reach the views.
        return false;
    }
}
