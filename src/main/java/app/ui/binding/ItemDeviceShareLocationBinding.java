/*
 * Binds a switch row that shows a fixed title, a visible description and a checked state taken
 * from the checked field. setChecked stores the value, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings applies the checked state when either bit is set but
 * loads the title and description strings only on bit 2, so toggling the switch does not reload
 * the text.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.ui.widget.SwitchItem;
import com.samsung.android.app.find.R;

public final class ItemDeviceShareLocationBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * Reaches the switch only on the next bind pass, not when the field is assigned.
     */
    public boolean checked;

    /**
     * Bit 1 means checked changed and bit 2 a full invalidation.
     */
    public long dirtyFlags;

    public final ConstraintLayout root;

    public final SwitchItem switchItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemDeviceShareLocationBinding(View view, ConstraintLayout constraintLayout, SwitchItem switchItem,
                              androidx.databinding.DataBindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.root = constraintLayout;
        this.switchItem = switchItem;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean checkedValue = checked;
        // Mask 3 covers both bits. For example, flags 1 after setChecked(true) pass this test but
        // fail the bit-2 test below, so only the switch state changes.
        if ((flags & 3) != 0) {
            switchItem.setSwitchChecked(checkedValue);
        }
        // Static text is set only on a full invalidation, not on every checked change.
        if ((flags & 2) != 0) {
            switchItem.setTitleText(switchItem.getResources().getString(R.string.device_share_location_title));
            switchItem.setDescriptionVisible(true);
            switchItem.setDescriptionText(switchItem.getResources().getString(R.string.device_share_location_description));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is absorbed; this is harmless because
            // the mask-3 test still rebinds checked.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Stores the value, sets bit 1, notifies listeners of property id 2 and then schedules the
     * rebind that pushes the value into switchItem.
     */
    public final void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
