/*
 * Binds a permission screen with five included permission-row bindings inside a LinearLayout, plus
 * account labels, a request button, guidelines and description views found by id. The binding does
 * no data work of its own: executeBindings clears its flags and runs each row's pending bindings.
 * Invalidation and pending checks fan out to the five rows, and change notifications come from
 * them. The constructor maps 18 slots, links each row back to this binding, binds the root and
 * runs a first pass.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

public final class PermissionLayoutBinding extends PermissionLayoutBaseBinding {
    /**
     * Included-layout table used by mapBindings. Slot 1 holds five permission-item includes that
     * fill slots 2 to 6.
     */
    public static final IncludedLayouts dirtyFlagsHolder;
    /**
     * Id lookups fill slots 7 to 17. Slots 0 and 1 are the root ConstraintLayout and the
     * LinearLayout that holds the rows.
     */
    public static final SparseIntArray viewIdMap;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(18);
        dirtyFlagsHolder = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"layout_permission_item", "layout_permission_item", "layout_permission_item", "layout_permission_item", "layout_permission_item"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item, R.layout.layout_permission_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.horizontal_guideline, 7);
        viewIdMap.put(R.id.guideline, 8);
        viewIdMap.put(R.id.descriptionView, 9);
        viewIdMap.put(R.id.noPermissionDescription, 10);
        viewIdMap.put(R.id.scrollView, 11);
        viewIdMap.put(R.id.buttonRequestGrant, 12);
        viewIdMap.put(R.id.turnOnPermission, 13);
        viewIdMap.put(R.id.accountContainer, 14);
        viewIdMap.put(R.id.accountDivider, 15);
        viewIdMap.put(R.id.accountLabel, 16);
        viewIdMap.put(R.id.accountLabelLine2, 17);
    }

    /**
     * Bits 1, 2, 4, 8 and 16 record a change in rows 0 to 4, and bit 32 marks a full invalidation.
     * Every bit is set until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;

    public PermissionLayoutBinding(final View view) {
        this(view, mapBindings(view, 18, dirtyFlagsHolder, viewIdMap));
    }

    private PermissionLayoutBinding(final View view, final Object[] bindings) {
        // The rows are passed in slot order 5, 2, 3, 6, 4, and the other views come from id-mapped
        // slots. For example, slot 13 (R.id.turnOnPermission) goes in as a plain View, and slot 17
        // (R.id.accountLabelLine2) goes in as the AppCompatButton argument.
        super(null, view, (View) bindings[13], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (ImageTextRowBinding) bindings[5], (ImageTextRowBinding) bindings[2], (ImageTextRowBinding) bindings[3], (ImageTextRowBinding) bindings[6], (AppCompatButton) bindings[17], (ImageTextRowBinding) bindings[4], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[12], (View) bindings[11]);
        final Guideline guideline = (Guideline) bindings[8];
        final Guideline guideline2 = (Guideline) bindings[7];
        final ConstraintLayout clContainer = (ConstraintLayout) bindings[9];
        final ScrollView scrollView = (ScrollView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((LinearLayout) bindings[1]).setTag((Object) null);
        // Each row links back here before invalidateAll below reaches it. Each row is null-checked
        // in case its include was not produced.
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
        // Runs after the row links are set, so the first invalidation and pass reach fully wired
        // rows.
        this.bindRoot(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read: whatever bit is set, the pass is the same and
        // runs all five rows.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.secondItem.runPendingBindings();
        this.thirdItem.runPendingBindings();
        this.fifthItem.runPendingBindings();
        this.firstItem.runPendingBindings();
        this.fourthItem.runPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding's own flags are checked first under the lock. The rows are then asked one by
        // one, stopping at the first one with pending work.
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 sits above the five per-row bits, so a full invalidation can be told apart
            // from a change in one row.
            this.dirtyFlags = 32;
        }
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.firstItem.invalidateAll();
        this.fourthItem.invalidateAll();
        // Called after all five rows are invalidated, so this pass also runs their pending
        // bindings.
        this.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Local field ids 0 to 4 map to bits 1, 2, 4, 8 and 16. For example, a change on id 3 with
        // field id 0 sets 0x8. Any other local id or field id returns false and leaves the flags
        // as they were.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2;
                        return true;
                    }
                }
                return false;
            }
            case 0: {
                ImageTextRowBinding item = (ImageTextRowBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
