/*
 * Locates the views of the two-button screen, applies rounded outlines to its three rows and its
 * scroll container, and keeps two included row bindings in step with itself. The public
 * constructor runs mapBindings over the inflated tree to get a 15-slot array. The private
 * constructor casts the slots into fields, clears binding tags and ends with invalidateAll. A bit
 * mask in mDirtyFlags, guarded by the object's monitor, records pending work: bit 4 asks for the
 * outlines, and bits 1 and 2 are set when an included binding reports a change. executeBindings
 * consumes the mask and then drives both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class FindButtonsBindingImpl extends FindButtonsBinding {

    /**
     * Sized for the 15 binding slots the constructor passes to mapBindings. The static block
     * registers which slots are filled by included layouts.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    /**
     * Maps view ids to binding slots for slots 7 to 14. Slots 0 to 4 come from the views' binding
     * tags instead.
     */
    public static final SparseIntArray sViewIndexes;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 4
     * before any binding runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * The three row containers come from slots 2, 3 and 4 and are reached only by this class. Slot
     * 4 also holds the two included rows.
     */
    public final LinearLayoutCompat mRowOne;
    public final LinearLayoutCompat mRowTwo;
    public final LinearLayoutCompat mRowThree;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than OR-ing it in, so bits 1 and 2 from earlier
            // onFieldChange calls are replaced. Bit 4 alone is enough to reapply the outlines.
            mDirtyFlags = 4;
        }
        // Included bindings keep their own flags, so they are invalidated explicitly here.
        // requestRebind then schedules a pass of executeBindings on this parent.
        this.mFooterItem.invalidateAll();
        this.mSecondaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is read and zeroed under the lock. A change flagged while the views are
            // being updated therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 4, so 4 & 4 is non-zero and the outlines
        // are applied. If only onFieldChange ran afterwards, the mask is 1 or 2, this test fails,
        // and only the included bindings below are rebound.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.applyRoundOutline(this.mRowOne, true, null, 0);
            BindingAdapters.applyRoundOutline(this.mRowTwo, true, null, 0);
            BindingAdapters.applyRoundOutline(this.mRowThree, true, null, 0);
            BindingAdapters.applyRoundOutline(this.mContentScroll, true, null, 0);
        }
        // The included bindings are executed on every pass, even when none of this binding's bits
        // were set, because they track their own pending state.
        this.mFooterItem.executePendingBindings();
        this.mSecondaryItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if its own mask is non-zero or if either included binding
        // is pending. The lock covers only this object's field.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mFooterItem.hasPendingBindings()) {
            return true;
        }
        if (this.mSecondaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local id 0 sets bit 1 and local id 1 sets bit 2, in both cases only when fieldId is 0.
        // Returning true lets the library request a rebind. Any other combination returns false,
        // and nothing is marked.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                TwoTextBaseBinding twoTextBaseBinding = (TwoTextBaseBinding) object;
                if (fieldId != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else {
            TwoTextBaseBinding twoTextBaseBinding = (TwoTextBaseBinding) object;
            if (fieldId != 0) return false;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    static {
        // The two included rows sit inside slot 4 (mRowThree) and are bound into slots 5 and 6.
        // Both use the same row layout, named once as a string and once as a layout resource.
        sIncludes.setIncludes(4, new String[]{"settings_list_sub_textview_item_without_click", "settings_list_sub_textview_item_without_click"}, new int[]{5, 6}, //indexes
                new int[]{R.layout.settings_list_sub_textview_item_without_click, R.layout.settings_list_sub_textview_item_without_click});

        sViewIndexes = new SparseIntArray();
        // Slot 7 is the toolbar, and slots 8 to 14 are the id-mapped views. Slots 8 and 9 are
        // mapped but not stored in any field.
        sViewIndexes.put(R.id.toolbar, 7);
        sViewIndexes.put(R.id.share_link_share_button, 14);
        sViewIndexes.put(R.id.share_link_delete_button, 13);
        sViewIndexes.put(R.id.share_link_viewed, 12);
        sViewIndexes.put(R.id.share_link_valid_title, 8);
        sViewIndexes.put(R.id.share_link_valid_summary, 9);
        sViewIndexes.put(R.id.share_link_url, 10);
        sViewIndexes.put(R.id.share_link_copy, 11);
    }

    public FindButtonsBindingImpl(View view) {
        // mapBindings walks the view tree and returns an Object array of 15 slots. It fills each
        // slot with a tagged view, a view found through sViewIndexes, or an included binding.
        this(view, mapBindings(view, 15, sIncludes, sViewIndexes));
    }

    private FindButtonsBindingImpl(View view, Object[] bindings) {
        // Slot numbers follow sViewIndexes: 14 (share_link_share_button) becomes mPrimaryButton,
        // 13 (share_link_delete_button) becomes mSecondaryButton, 10 (share_link_url) becomes
        // mTitleText and 11 (share_link_copy) becomes mIconView. Slots 6 and 5 are the included
        // bindings, and slot 1 is the scroll view taken from its tag.
        super(null, view,
                (FindBodyContainedButton) bindings[14],
                (TwoTextBaseBinding) bindings[6],
                (ScrollView) bindings[1],
                (FindBodyContainedButton) bindings[13],
                (AppCompatTextView) bindings[10],
                (AppCompatImageView) bindings[11],
                (Toolbar) bindings[7],
                (TwoTextBaseBinding) bindings[5]
        );

        // Linking each included binding back to this one routes its rebind requests through the
        // parent. Both rows are then refreshed during the parent's executeBindings.
        ViewDataBinding bindingInflater = this.mSecondaryItem;
        if (bindingInflater != null) {
            bindingInflater.containingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each tagged view's binding tag is cleared once its slot has been read, as the root
        // layout's tag was just above.
        this.mRowOne = (LinearLayoutCompat) bindings[2];
        this.mRowOne.setTag(null);
        this.mRowTwo = (LinearLayoutCompat) bindings[3];
        this.mRowTwo.setTag(null);
        this.mRowThree = (LinearLayoutCompat) bindings[4];
        this.mRowThree.setTag(null);
        this.mContentScroll.setTag(null);
        ViewDataBinding bindingInflater2 = this.mFooterItem;
        if (bindingInflater2 != null) {
            bindingInflater2.containingBinding = this;
        }
        // setRootTag stores this binding on the root view. invalidateAll must come last, because
        // it reaches the included bindings and leads to executeBindings, which reads the final
        // fields assigned above.
        setRootTag(view);
        invalidateAll();
    }

}
