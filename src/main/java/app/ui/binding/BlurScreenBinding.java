/*
 * Binds the main screen layout. A static table gives each view id a slot index. inflate maps the
 * inflated tree into a slot array and hands those slots to the parent constructor and to fields,
 * and a dirty-flag word decides what executeBindings reapplies. Bit 1 marks a new view model from
 * setViewModel and bit 2 marks a full invalidation; either one makes executeBindings install the
 * view model as click listener on blurBottom. Setters and the bind pass read and write the flag
 * word under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import app.obtazo.ui.MainFragment;

import com.samsung.android.app.find.core.designsystem.widget.BlurLayout;
import com.samsung.android.app.find.R;

public final class BlurScreenBinding extends MainLayoutBinding {
    /**
     * Keys are view ids and values are slot indices in the array mapBindings returns; the indices
     * run from 2 to 13, so slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Bit 1 means a new view model and bit 2 a full invalidation; zero means nothing is left to
     * bind.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.map_container, 2);
        viewIdMap.put(R.id.dark_theme_background, 3);
        viewIdMap.put(R.id.main_coordinator, 4);
        viewIdMap.put(R.id.main_root_container, 5);
        viewIdMap.put(R.id.sheet_content, 6);
        viewIdMap.put(R.id.depth_in_sheet, 7);
        viewIdMap.put(R.id.bottom_sheet, 8);
        viewIdMap.put(R.id.blur_top, 9);
        viewIdMap.put(R.id.content_container, 10);
        viewIdMap.put(R.id.blur_overlay, 11);
        viewIdMap.put(R.id.depth_in_blur, 12);
        viewIdMap.put(R.id.depth_in_sheet_container, 13);
    }

    public BlurScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                             ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BlurLayout blurLayout,
                             FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout3,
                             BlurLayout blurLayout2, CoordinatorLayout coordinatorLayout, BlurLayout blurLayout3) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, blurLayout, fragmentContainerView, constraintLayout3, blurLayout2, coordinatorLayout, blurLayout3);
    }

    /**
     * Inflates main_layout and binds it as the data-binding mapper does (root tag layout/main_layout_0, the help card
     * binding_1, the rest by the ids above).
     */
    public static BlurScreenBinding inflate(android.view.LayoutInflater inflater) {
        View view = inflater.inflate(com.samsung.android.app.find.R.layout.main_layout, null, false);
        // 14 is the slot count, one more than the highest index, 13, in viewIdMap.
        Object[] views = mapBindings(view, 14, null, viewIdMap);
        // Slot order is not parameter order: views[10] becomes the second ConstraintLayout and
        // views[9] the first BlurLayout, so changing the map indices or the parameter order moves
        // views into the wrong fields.
        BlurScreenBinding binding = new BlurScreenBinding(null, view, (ConstraintLayout) views[0], (ConstraintLayout) views[10], (BlurLayout) views[9], (FragmentContainerView) views[2], (ConstraintLayout) views[8], (BlurLayout) views[1], (CoordinatorLayout) views[4], (BlurLayout) views[11]);
        // These views are not parameters of the parent constructor, so they are assigned as fields
        // after construction.
        binding.darkThemeBackground = (View) views[3];
        binding.rootContainer = (ConstraintLayout) views[5];
        binding.sheetContent = (ConstraintLayout) views[6];
        binding.depthInSheet = (ConstraintLayout) views[7];
        binding.bottomSheet = (ConstraintLayout) views[8];
        // invalidateAll below overwrites this word with 2 before the method returns.
        binding.dirtyFlags = -1L;
        binding.root.setTag(null);
        binding.blurBottom.setTag(null);
        // Attaches this binding to the inflated root; invalidateAll then sets bit 2 and requests
        // the first bind pass.
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    /**
     * Stores the fragment, sets bit 1 under the lock and requests a rebind; the click listener is
     * attached only when executeBindings runs, not here.
     */
    @Override
    public final void setViewModel(MainFragment mainFragment) {
        this.viewModel = mainFragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the flags in one locked step, so a change that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainFragment mainFragment = this.viewModel;
        // Mask 3 is bit 1 or bit 2. For example, flags 2 right after inflate pass this test, so
        // the listener is set even if no view model has been given yet, in which case it is null.
        if ((flags & 3) != 0) {
            this.blurBottom.setOnClickListener(mainFragment);
        }
    }

    /**
     * Returns true whenever any bit is still set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
