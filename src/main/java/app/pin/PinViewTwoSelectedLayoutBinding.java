/*
 * Binds a layout that includes the selected-item layout twice, exposed as firstItem and
 * secondItem. The parent binds no values of its own. executeBindings clears its flags and runs
 * each child's pending bindings. invalidateAll invalidates both children before requesting its own
 * rebind. onFieldChange sets a bit when a child reports a change.
 */
package app.pin;

import com.samsung.android.app.find.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;

public final class PinViewTwoSelectedLayoutBinding extends PinViewLayoutThirdBinding {
    public static final IncludedLayouts INCLUDES;
    public long dirtyFlags;

    static {
        INCLUDES = new IncludedLayouts(3);
        // Both includes sit under view 0, take view indices 1 and 2, and use the same
        // selected-item layout.
        INCLUDES.setIncludes(0, new String[]{"pin_view_item_selected_layout", "pin_view_item_selected_layout"}, new int[]{1, 2}, new int[]{R.layout.pin_view_item_selected_layout, R.layout.pin_view_item_selected_layout});
    }

    public PinViewTwoSelectedLayoutBinding(DataBindingComponent bindingComponent, View root, PinSlotBaseBinding firstItem, PinSlotBaseBinding secondItem, ConstraintLayout root2) {
        super(bindingComponent, root, firstItem, secondItem, root2);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }

        this.firstItem.runPendingBindings();
        this.secondItem.runPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding or either child is dirty; the second child is only asked when
        // the first is clean.
        return this.firstItem.hasPendingBindings() ? true : this.secondItem.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 is separate from the child bits 1 and 2, so a full invalidation can be told
            // apart from a single child's change.
            dirtyFlags = 4L;
        }

        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
        boolean changed = false;

        // Local field 0 is the first included binding and field 1 the second; any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeFirstItem((PinSlotBaseBinding)value, fieldId);
                break;
            case 1:
                changed = this.onChangeSecondItem((PinSlotBaseBinding)value, fieldId);
        }

        return changed;
    }

    private boolean onChangeFirstItem(PinSlotBaseBinding item, int fieldId) {
        boolean changed;
        // Only field id 0 counts as a change; it sets bit 1 here, or bit 2 for the second child,
        // and returning true lets the base class schedule a rebind.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                dirtyFlags |= 1L;
            }

            changed = true;
            return changed;
        }
    }

    private boolean onChangeSecondItem(PinSlotBaseBinding item, int fieldId) {
        boolean changed;
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                dirtyFlags |= 2L;
            }

            changed = true;
            return changed;
        }
    }
}
