/*
 * Concrete binding for the container layout, which writes no views of its own and only coordinates
 * six included child layouts. A synchronized long of dirty bits records which child reported a
 * change through onFieldChange. executeBindings clears it and then runs each child's pending
 * bindings. hasPendingBindings checks its own bits first and then asks each child, and
 * invalidateAll sets a separate bit, invalidates every child and schedules a rebind.
 */
package app.pin;

import com.samsung.android.app.find.R;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class PinContainerBinding extends PinContainerBaseBinding {
    public static final IncludedLayouts includes;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 stand for local fields 0 to 5, and bit 64 for a full
     * invalidation; every read and write holds the lock on this object.
     */
    public long dirtyFlags;

    static {
        includes = new IncludedLayouts(7);
        // The three arrays are parallel: the layout name at position i is inflated into view index
        // i + 1, using the layout id at the same position; slot 0 is the root.
        includes.setIncludes(0, new String[]{"pin_view_1_selected_layout", "pin_view_1_unselected_layout", "pin_view_2_selected_layout", "pin_view_2_unselected_layout", "pin_view_3_selected_layout", "pin_view_3_unselected_layout"}, new int[]{1, 2, 3, 4, 5, 6}, new int[]{R.layout.pin_view_1_selected_layout, R.layout.pin_view_1_unselected_layout, R.layout.pin_view_2_selected_layout, R.layout.pin_view_2_unselected_layout, R.layout.pin_view_3_selected_layout, R.layout.pin_view_3_unselected_layout});
    }

    public PinContainerBinding(DataBindingComponent bindingComponent, View view, PinViewLayoutFirstBinding pinViewOne,
            PinViewLayoutSecondBinding pinViewTwo,
            PinViewLayoutThirdBinding pinViewThree,
            PinViewLayoutFourthBinding pinViewFour,
            PinViewLayoutFifthBinding pinViewFive,
            PinItemBaseBinding pinItem) {
        super(bindingComponent, view, pinViewOne, pinViewTwo, pinViewThree, pinViewFour, pinViewFive, pinItem);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock before the children run means a change reported while they run
        // sets a bit again and is not lost.
        synchronized (this) {
            this.dirtyFlags = NO_FLAGS;
        }
        pinOne.runPendingBindings();
        pinTwo.runPendingBindings();
        pinThree.runPendingBindings();
        pinFour.runPendingBindings();
        pinFive.runPendingBindings();
        pinSix.runPendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != NO_FLAGS) {
                return true;
            }
        }
        // Short-circuits: the first child that reports pending work ends the check, and later
        // children are not asked.
        return pinOne.hasPendingBindings() ||
                pinTwo.hasPendingBindings() ||
                pinThree.hasPendingBindings() ||
                pinFour.hasPendingBindings() ||
                pinFive.hasPendingBindings() ||
                pinSix.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed, so any single-child bits are replaced by 64, which sits
            // above the six child bits.
            this.dirtyFlags = 64;
        }
        pinOne.invalidateAll();
        pinTwo.invalidateAll();
        pinThree.invalidateAll();
        pinFour.invalidateAll();
        pinFive.invalidateAll();
        pinSix.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true for any variable id without storing anything, so a caller setting a variable
     * here always sees it accepted.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables of its own.
        return true;
    }

    /**
     * Maps a child's change to one dirty bit, and only when fieldId is 0: local field 0 sets 1, 1
     * sets 2, 2 sets 4, 3 sets 8, 4 sets 16 and 5 sets 32. For example, id 3 with fieldId 0 sets
     * bit 8 and returns true, while id 3 with fieldId 5 returns false and leaves the flags alone.
     * Ids outside 0 to 5 return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        PinViewLayoutFirstBinding pinViewLayoutFirstBinding;
        PinViewLayoutSecondBinding pinViewLayoutSecondBinding;
        PinViewLayoutThirdBinding pinViewLayoutThirdBinding;
        PinViewLayoutFourthBinding pinViewLayoutFourthBinding;
        PinViewLayoutFifthBinding pinViewLayoutFifthBinding;
        PinItemBaseBinding pinItemBaseBinding;
        switch (localFieldId) {
            case 0:
                pinViewLayoutFourthBinding = (PinViewLayoutFourthBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                pinViewLayoutSecondBinding = (PinViewLayoutSecondBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                pinViewLayoutThirdBinding = (PinViewLayoutThirdBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                pinItemBaseBinding = (PinItemBaseBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                pinViewLayoutFifthBinding = (PinViewLayoutFifthBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                pinViewLayoutFirstBinding = (PinViewLayoutFirstBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

}
