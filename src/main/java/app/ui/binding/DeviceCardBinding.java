package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util3.BindingAdapters;
import app.devices.manage.ManagePeopleUiData;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

/**
 * Binds a device card: the image and name come from the view model, and the checked flag selects
 * the card elevation.
 */
public final class DeviceCardBinding extends BaseAccessibleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(2131231876, 4);
        sViewsWithIds.put(2131231460, 5);
        sViewsWithIds.put(2131231462, 6);
    }

    public DeviceCardBinding(DataBindingComponent bindingComponent, View view,
                             AppCompatImageView icon, AppCompatTextView label,
                             ConstraintLayout container, CustomAccessibilityLinearLayout accessibilityLinear) {
        super(bindingComponent, view, icon, label, container, accessibilityLinear);
    }

    @Override
    public final void setChecked(boolean value) {
        // Bit 1 marks the checked flag; property id 29 notifies observers of this change.
        this.hasPendingChange = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        super.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final boolean checked = this.hasPendingChange;
        ManagePeopleUiData viewData = this.viewModel;

        float oldElevation = 0.0f;
        // Mask 5 is checked flag or invalidateAll; bits 16 and 8 record which branch ran but are
        // not read again here.
        if ((5L & _dirtyFlags) != 0L) {
            if (checked) {
                _dirtyFlags |= 16L;
            } else {
                _dirtyFlags |= 8L;
            }

            Resources resources = this.contentLayout.getResources();
            if (checked) {
                // Checked and unchecked use two separate dimension resources, so the elevation
                // only changes when the flag flips.
                oldElevation = resources.getDimension(2131100927);
            } else {
                oldElevation = resources.getDimension(2131100928);
            }
        }

        String imageUri = null;
        String label = null;
        // Mask 6 is view model or invalidateAll; with no view model, null image and label are
        // passed so the views are cleared.
        if ((_dirtyFlags & 6L) != 0L) {
            if (viewData != null) {
                imageUri = viewData.imageUri;
                label = viewData.displayName;
            }
            BindingAdapters.loadImage(this.iconView, imageUri, label, false);
            TextViewBindingAdapter.setText(this.labelView, label);
        }

        if ((_dirtyFlags & 5L) != 0L) {
            // View.setElevation exists from API 21 onward, so older devices keep their default
            // elevation.
            if (sdkInt >= 21) {
                this.contentLayout.setElevation(oldElevation);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is invalidateAll; masks 5 and 6 both include it, so a full rebind sets the
            // elevation, image and label.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        return false;
    }
}
