/*
 * Locates the list screen's views, gives the recycler list a spacing decoration, and puts rounded
 * outlines on the list and its scroll container. It also keeps one included item binding in step
 * with itself. The public constructor maps a 9-slot view array, and the private one casts slots to
 * fields, clears tags, links the included binding to this parent and invalidates. mDirtyFlags is a
 * bit mask guarded by the object's monitor: bit 2 requests the decoration and outlines, and bit 1
 * records a change reported by the included binding. The lifecycle owner, invalidation and
 * execution are all passed down to mListItem.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;

import app.pool.StringUtil;
import app.ui.DeviceViewUtils;
import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class ListDividerBindingImpl extends ListDividerBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    public static final SparseIntArray sViewIndexes;

    public long mDirtyFlags = -1L;

    static {
        // The included layout sits inside slot 1, and its binding lands in slot 4. The constructor
        // casts slot 4 to BaseCheckBinding as mListItem.
        sIncludes.setIncludes(1, new String[]{"layout_delete_safe_place_toolbar"}, new int[]{4}, //indexes
                new int[]{2131427470});

        sViewIndexes = new SparseIntArray();
        // Slots 5 to 8 come from view ids. Slot 5 is mapped but not stored in any field.
        sViewIndexes.put(2131231035, 5);
        sViewIndexes.put(R.id.manage_list_bottom_space, 6);
        sViewIndexes.put(R.id.floating_bottom_container, 7);
        sViewIndexes.put(R.id.divider_button_layout, 8);
    }

    public ListDividerBindingImpl(View view) {
        this(view, mapBindings(view, 9, sIncludes, sViewIndexes));
    }

    private ListDividerBindingImpl(View view, Object[] bindings) {
        // Slot 0 is the root, 3 the recycler list and 2 the nested scroll container. Slots 8 and 7
        // are the divider buttons and the floating bottom container, 6 is the bottom space view,
        // and 4 is the included binding.
        super(null, view,
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],
                (DividerButtonLayout) bindings[8],
                (View) bindings[6],
                (FloatingBottomLayout) bindings[7],
                (NestedScrollView) bindings[2],
                (BaseCheckBinding) bindings[4]
                );

        this.mRootLayout.setTag(null);
        this.mRecyclerList.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mScrollContainer.setTag(null);

        // Setting containingBinding makes the included binding send its rebind requests through
        // this parent, so it is refreshed during this binding's executeBindings.
        ViewDataBinding bindingInflater = this.mListItem;
        if (bindingInflater != null) {
            bindingInflater.containingBinding = this;
        }

        // invalidateAll runs last because it calls mListItem.invalidateAll, which needs the field
        // assigned above.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle as this binding.
        this.mListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing it in drops a pending bit 1. Bit 2 alone triggers the
            // full pass below.
            mDirtyFlags = 2;
        }
        // The child is invalidated before requestRebind, so its pending state is already set when
        // the scheduled pass reaches mListItem.executePendingBindings.
        this.mListItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the mask is 2, and 2 & 2 is non-zero, so the spacing
        // decoration and both outlines are applied. If only onFieldChange then sets bit 1, 1 & 2
        // is zero and only the included binding is rebound.
        if ((dirtyFlags & 2) != 0) {
            RecyclerView recyclerView = this.mRecyclerList;
            // The recycler view is both the target of the decoration and the view used to resolve
            // the two resource ids passed as its middle arguments.
            DeviceViewUtils.addSpacingDecoration(recyclerView, null, StringUtil.resolveResource(recyclerView, 2131099748), StringUtil.resolveResource(this.mRecyclerList, 2131099747), null);
            BindingAdapters.applyRoundOutline(this.mRecyclerList, true, null, 0);
            BindingAdapters.applyRoundOutline(this.mScrollContainer, true, null, 0);
        }
        // Runs on every pass, whatever this binding's own bits say, since the included binding
        // tracks its own pending state.
        this.mListItem.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local id 0 with field id 0 is accepted. That combination sets bit 1 and returns
        // true so the library requests a rebind, and anything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        BaseCheckBinding baseCheckBinding = (BaseCheckBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

}
