/*
 * Binds a device row: the checked state sets the row's elevation, and the device's model and
 * optional pkiModel path set the icon. The public constructor maps the layout into seven view
 * slots, clears tags on bound views and calls invalidateAll, which sets the full-rebind bit and
 * requests a rebind. setChecked stores the value, marks bit 1, notifies listeners and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and applies only the
 * parts whose bits are set.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.permission.WindowUtils;
import app.device.ui.ManageDeviceUiData;

import com.bumptech.glide.Glide;
import com.samsung.android.app.find.core.model.device.DeviceModel;
import com.samsung.android.app.find.core.model.pki.PkiModel;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import java.io.File;
import com.samsung.android.app.find.R;

public final class ItemDeviceDetailBinding extends AbstractDeviceItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the object counts as pending from the start. The
     * constructor's invalidateAll then narrows the flags to 8, and the first executeBindings
     * clears them.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long j;
        boolean bool;
        float startx = 0.0f;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }
        bool = this.checked;
        ManageDeviceUiData device = this.device;
        // dirty bits: 1 checked, 2 device, 8 full rebind
        if ((j & 9) != 0) {
            if ((j & 9) != 0) {
                j = bool ? j | 32 : j | 16;
            }
            // Example: setChecked(true) makes the flags 1, and 1 & 9 is nonzero, so startx becomes
            // the checked elevation dimension. An invalidateAll alone gives 8 & 9, which also
            // picks a dimension based on the current checked field.
            if (bool) {
                startx = this.layout.getResources().getDimension(R.dimen.manage_people_item_elevation_checked);
            } else {
                startx = this.layout.getResources().getDimension(R.dimen.manage_people_item_elevation);
            }
        }
        // Elevation is applied only on API 21 and later, where View.setElevation exists. On older
        // versions startx is computed but not applied.
        if ((j & 9) != 0 && ViewDataBinding.sdkVersion >= 21) {
            this.layout.setElevation(startx);
        }
        // Mask 10 is device (2) or full rebind (8). The icon is bound only once device is set;
        // its deviceModel is dereferenced without a null check.
        if ((j & 10) != 0 && device != null) {
            AppCompatImageView iconImage = this.icon;
            DeviceModel deviceModel = device.deviceModel;
            // Resolves a drawable from the device type and subtype, with an empty third argument.
            // It serves as the direct icon, the loading placeholder and the error image.
            int i = WindowUtils.getDeviceIconResId(
                    deviceModel.getDeviceType(),
                    deviceModel.getSubType(),
                    ""
            );
            // A null pkiModel is handled the same way as an empty path.
            PkiModel pkiModel = device.pkiModel;
            String path;
            if (pkiModel == null) {
                path = null;
            } else {
                path = pkiModel.getPath();
            }
            // With no usable path, the resource icon is set and the method returns. Nothing
            // follows this block, so the early return skips no other binding.
            if (path == null || path.length() == 0) {
                iconImage.setImageResource(i);
                return;
            }
            Context context = iconImage.getContext();
            String path2 = null;
            // pkiModel is non-null on this branch, so path2 equals the non-empty path checked
            // above.
            if (pkiModel != null) {
                path2 = pkiModel.getPath();
            }
            // Glide loads the file at that path into the icon, showing the resource drawable while
            // loading and again if loading fails.
            Glide.with(context).load(new File(path2)).placeholder(i).error(i).into(iconImage);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches both mask 9 and mask 10 in executeBindings, so the elevation and the
            // icon are refreshed together.
            this.mDirtyFlags = (long) 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        return false;
    }

    static {
        // Maps four layout IDs to slots 3 to 6 of the seven-slot array built in the public
        // constructor.
        sViewsWithIds.put(R.id.manage_item_check_box, 3);
        sViewsWithIds.put(R.id.item_device_share_add_part_1, 4);
        sViewsWithIds.put(R.id.manage_people_container, 5);
        sViewsWithIds.put(R.id.manage_item_reorder_handle, 6);
    }

    public ItemDeviceDetailBinding(View root) {
        // mapBindings returns an array of 7 views indexed by slot, and the private constructor
        // casts each slot to the type it expects.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private ItemDeviceDetailBinding(View root, Object[] linearLayoutCompat) {
        // Slot order differs from parameter order: the check box is slot 3, the layout 1, the icon
        // 2, the title 4 and the accessibility layout 5.
        super(null, root, (AppCompatCheckBox) linearLayoutCompat[3], (ConstraintLayout) linearLayoutCompat[1], (AppCompatImageView) linearLayoutCompat[2], (AppCompatTextView) linearLayoutCompat[4], (CustomAccessibilityLinearLayout) linearLayoutCompat[5]);
        // Tags on the layout, the icon and the slot 0 view are cleared before setRootTag links
        // this binding to root. invalidateAll runs last, once every field is assigned.
        this.layout.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) linearLayoutCompat[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setChecked(boolean checked) {
        // The field is written before the flag and the notification, so the rebind and any
        // listener read the new value.
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
