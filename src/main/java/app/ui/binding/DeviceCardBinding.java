/*
 * Binds one row of a people list: inflate maps the layout's views, setItem and setChecked store
 * the data and raise dirty bits, and executeBindings turns those bits into an avatar image, a name
 * label and a card elevation. Bit 1 tracks the checked state, bit 2 the person and bit 4 a full
 * invalidation, and each pass snapshots and clears them under the lock before touching any view.
 */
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
import com.samsung.android.app.find.R;

public final class DeviceCardBinding extends BaseAccessibleBinding {
    /**
     * Slots 4 to 6 of the mapBindings array are filled by looking up these ids.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        sparseIntArray.put(R.id.manage_people_container, 4);
        sViewsWithIds.put(R.id.manage_people_reorder_handle, 5);
        sViewsWithIds.put(R.id.manage_people_divider, 6);
    }

    public DeviceCardBinding(DataBindingComponent bindingComponent, View view,
                             AppCompatImageView icon, AppCompatTextView label,
                             ConstraintLayout container, CustomAccessibilityLinearLayout accessibilityLinear) {
        super(bindingComponent, view, icon, label, container, accessibilityLinear);
    }

    /** The reorder handle of the row (view id index 5), found by id when the layout is bound. */
    public View reorderHandle;

    /**
     * Inflates layout_manage_people_item and binds it as the data-binding mapper does (root tag
     * layout/layout_manage_people_item_0, bound views binding_1..3, the rest by id).
     */
    public static DeviceCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(com.samsung.android.app.find.R.layout.layout_manage_people_item, parent, attachToParent);
        Object[] views = mapBindings(view, 7, null, sViewsWithIds);
        // The casts depend on slot order: 1 is the container, 2 the icon, 3 the label and 4 the
        // accessibility layout, so changing the layout's tags or ids shifts them.
        DeviceCardBinding binding = new DeviceCardBinding(null, view, (AppCompatImageView) views[2], (AppCompatTextView) views[3], (ConstraintLayout) views[1], (CustomAccessibilityLinearLayout) views[4]);
        binding.reorderHandle = (View) views[5];
        binding.dirtyFlags = -1L;
        // Bound views have their binding tags cleared once mapped, then the root is tagged with
        // this binding.
        binding.face.setTag(null);
        binding.contact.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        binding.root.setTag(null);
        binding.setRootTag(view);
        // invalidateAll replaces the -1 set above with bit 4, so the first pass sets the image,
        // the text and the elevation.
        binding.invalidateAll();
        return binding;
    }

    /** The person the row shows; bit 2 rebinds the avatar and the name. */
    public final void setItem(ManagePeopleUiData item) {
        this.userSelectedItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        super.requestRebind();
    }

    /**
     * Raises bit 1, notifies observers of property 29 and requests a rebind; the elevation follows
     * on the next pass.
     */
    @Override
    public final void setChecked(boolean value) {
        this.checked = value;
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

        final boolean checked = this.checked;
        ManagePeopleUiData viewData = this.userSelectedItem;

        float oldElevation = 0.0f;
        // Mask 5 is bit 1 or bit 4, so the elevation is recomputed when the checked state changes
        // or on full invalidation; checked true reads manage_people_item_elevation_checked, false
        // reads manage_people_item_elevation.
        if ((5L & _dirtyFlags) != 0L) {
            if (checked) {
                _dirtyFlags |= 16L;
            } else {
                _dirtyFlags |= 8L;
            }

            Resources resources = this.root.getResources();
            if (checked) {
                oldElevation = resources.getDimension(R.dimen.manage_people_item_elevation_checked);
            } else {
                oldElevation = resources.getDimension(R.dimen.manage_people_item_elevation);
            }
        }

        // When no person is set both stay null and are still passed to the image loader and the
        // text adapter.
        String imageUri = null;
        String label = null;
        // Mask 6 is bit 2 or bit 4: a new person or a full invalidation.
        if ((_dirtyFlags & 6L) != 0L) {
            if (viewData != null) {
                imageUri = viewData.imageUri;
                label = viewData.displayName;
            }
            BindingAdapters.loadImage(this.face, imageUri, label, false);
            TextViewBindingAdapter.setText(this.contact, label);
        }

        // Uses the same mask 5 as above, so oldElevation always holds the value read for the
        // current checked state whenever this branch runs.
        if ((_dirtyFlags & 5L) != 0L) {
            // View.setElevation exists only from API 21, hence the version check.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 21) {
                this.root.setElevation(oldElevation);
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
            // Assigning rather than or-ing drops any pending bits; bit 4 alone covers every branch
            // in executeBindings.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        return false;
    }
}
