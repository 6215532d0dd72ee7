/*
 * Binds a group of three pin row bindings, each an included copy of
 * pin_view_item_unselected_layout, and only coordinates them. Local fields 0 to 2 map to dirty
 * bits 1, 2 and 4, and invalidateAll maps to bit 8. executeBindings clears the word and runs each
 * row's pending bindings, and hasPendingBindings is true while any own bit is set or any row has
 * work.
 */
package app.pin;

import com.samsung.android.app.find.R;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class PinItemUnselectedBinding extends PinItemBaseBinding {
    public static final IncludedLayouts includes;
    public long dirtyFlags;

    static {
        // Four slots: the root at 0 and the three row includes at 1 to 3, all from one layout id.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"pin_view_item_unselected_layout", "pin_view_item_unselected_layout", "pin_view_item_unselected_layout"}, new int[]{1, 2, 3}, new int[]{R.layout.pin_view_item_unselected_layout, R.layout.pin_view_item_unselected_layout, R.layout.pin_view_item_unselected_layout});
    }

    public PinItemUnselectedBinding(DataBindingComponent bindingComponent, View view, PinInfoBaseBinding firstItem, PinInfoBaseBinding secondItem, PinInfoBaseBinding thirdItem, ConstraintLayout rootLayout) {
        super(bindingComponent, view, firstItem, secondItem, thirdItem, rootLayout);
    }

    @Override
    public final void executeBindings() {
        // The reset happens under the lock and before the rows run, so a change arriving during
        // their refresh is kept.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        firstItem.runPendingBindings();
        secondItem.runPendingBindings();
        thirdItem.runPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row with pending work; later rows are not asked.
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // The whole word becomes 8, dropping any row bits, before each row is invalidated and a
        // rebind is requested.
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    /**
     * A row change is accepted only with fieldId 0: row ids 0, 1 and 2 set bits 1, 2 and 4. For
     * example, id 2 with fieldId 0 sets bit 4 and returns true, while id 3 returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        PinInfoBaseBinding pinInfoBaseBinding;
        switch (localFieldId) {
            case 0:
                pinInfoBaseBinding = (PinInfoBaseBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                pinInfoBaseBinding = (PinInfoBaseBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                pinInfoBaseBinding = (PinInfoBaseBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }
}
