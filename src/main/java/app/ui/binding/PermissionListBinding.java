/*
 * Binds a list of five permission rows, all included from one item layout, inside a scroll view,
 * with account views found by id. The rows are the only parts that change: executeBindings clears
 * the flags and runs each row's pending bindings, while invalidateAll and hasPendingBindings fan
 * out to all five. onFieldChange turns a change in any row into that row's own flag bit. The
 * constructor maps 11 slots, hands the rows and the scroll view to BasePermissionBinding, links
 * the rows back here, binds the root and runs a first pass.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class PermissionListBinding extends BasePermissionBinding {
    /**
     * Eleven slots in total. The LinearLayout at slot 1 holds five permission-item includes in
     * slots 2 to 6.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
    /**
     * Id lookups fill slots 7 to 10. Slot 7 becomes the NestedScrollView given to the parent.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits 1 to 16 flag a change in rows 0 to 4, and bit 32 marks a full invalidation. Every bit
     * is set until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts.setIncludes(1, new String[]{"layout_permission_item", "layout_permission_item", "layout_permission_item", "layout_permission_item", "layout_permission_item"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231880, 7);
        viewIdMap.put(R.id.accountContainer, 8);
        viewIdMap.put(R.id.accountDivider, 9);
        viewIdMap.put(R.id.accountLabel, 10);
    }

    public PermissionListBinding(View view) {
        this(view, mapBindings(view, 11, includedLayouts, viewIdMap));
    }

    private PermissionListBinding(View view, Object[] bindings) {
        // Following BasePermissionBinding's parameter order, firstItem is slot 5, secondItem is
        // slot 2, thirdItem is slot 3, fourthItem is slot 6 and fifthItem is slot 4.
        super(null, view, (ImageTextRowBinding) bindings[5], (ImageTextRowBinding) bindings[2], (ImageTextRowBinding) bindings[3], (ImageTextRowBinding) bindings[6], (ImageTextRowBinding) bindings[4], (NestedScrollView) bindings[7]);
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[9];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[10];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // The row links are set before invalidateAll below, which calls into every row.
        if (this.firstItem != null) {
            this.firstItem.containingBinding = this;
        }
        if (this.secondItem != null) {
            this.secondItem.containingBinding = this;
        }
        if (this.thirdItem != null) {
            this.thirdItem.containingBinding = this;
        }
        if (this.fourthItem != null) {
            this.fourthItem.containingBinding = this;
        }
        if (this.fifthItem != null) {
            this.fifthItem.containingBinding = this;
        }
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, so any bit leads to the same pass over all
        // rows.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The rows run in slot order 2, 3, 4, 5, 6, which is second, third, fifth, first and then
        // fourth.
        this.secondItem.runPendingBindings();
        this.thirdItem.runPendingBindings();
        this.fifthItem.runPendingBindings();
        this.firstItem.runPendingBindings();
        this.fourthItem.runPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first row that has pending work.
        if (this.secondItem.hasPendingBindings() || this.thirdItem.hasPendingBindings() || this.fifthItem.hasPendingBindings() || this.firstItem.hasPendingBindings() || this.fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is kept separate from the five per-row bits that onFieldChange sets.
            this.dirtyFlags = 32;
        }
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.fourthItem.invalidateAll();
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The nested checks map local field ids 0 to 4 to bits 1, 2, 4, 8 and 16. For example, id
        // 2 with field id 0 sets bit 4. Other local ids, or a nonzero field id, return false
        // without touching the flags.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        ImageTextRowBinding item = (ImageTextRowBinding) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 16;
                        }
                        return true;
                    } else {
                        ImageTextRowBinding item = (ImageTextRowBinding) object;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else {
                    ImageTextRowBinding item = (ImageTextRowBinding) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else {
            ImageTextRowBinding item = (ImageTextRowBinding) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }
}
