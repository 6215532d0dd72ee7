/*
 * Holds a SwitchItem and its root layout. On a binding pass with bit 1 set, it turns on the item's
 * description and switch divider.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.ui.widget.SwitchItem;

public final class ItemSafePlaceLocationBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;

    /**
     * Starts at 0 and the constructor never calls invalidateAll, so no pass applies anything until
     * invalidateAll sets bit 1.
     */
    public long mDirtyFlags;

    public final SwitchItem switchItem;

    public final ConstraintLayout rootLayout;

    public ItemSafePlaceLocationBinding(View root, ConstraintLayout rootLayout, SwitchItem switchItem, DataBindingComponent component) {
        // No observable slots are reserved, and onFieldChange returns false.
        super(0, root, component);
        this.switchItem = switchItem;
        this.rootLayout = rootLayout;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a later invalidateAll sets a fresh bit
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 1L) != 0L) {
            switchItem.setDescriptionVisible(true);
            switchItem.setSwitchDividerVisible(true);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L)
                return false;
            else
                return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.scheduleRebind();
    }
}
