/*
 * Page binding that owns two included child bindings, toolbar and bottomBar, and keeps them in
 * step with its own state. Bit 4 drives a one-time spacing and outline setup of the list, while
 * bits 1 and 2 record that a child reported a change. invalidateAll, executeBindings and
 * hasPendingBindings each handle this object's flags first and then forward to both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.ui.DeviceViewUtils;
import app.pool.StringUtil;
import com.samsung.android.app.find.R;

public final class MainActivityBinding extends AbstractAppBarPageBinding {

    // Included layout bindings.
    public static final IncludedLayouts sIncludes;

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // The array is sized for ten slots. Each include names the parent slot, the include tag,
        // the slot its binding occupies and its layout id: the floating toolbar's binding goes in
        // slot 5 inside slot 1, and the collapsing dummy toolbar's in slot 4 inside slot 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_floating_toolbar"}, new int[]{5}, new int[]{R.layout.layout_floating_toolbar});
        sIncludes.setIncludes(2, new String[]{"layout_collapsing_dummy_toolbar"}, new int[]{4}, new int[]{R.layout.layout_collapsing_dummy_toolbar});

        // Views found by these ids fill slots 6 to 9.
        idIndexMap.put(R.id.notice_scroll, 6);
        idIndexMap.put(2131231631, 7);
        idIndexMap.put(R.id.notice_container, 8);
        idIndexMap.put(R.id.titled_list_title, 9);
    }

    /**
     * Bit 1: the toolbar child reported a change. Bit 2: the bottom bar child reported a change.
     * Bit 4: list setup is pending.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets this object's bit 4, then invalidates both children, so all three rebind on the
            // next pass.
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        // Index 0 is the toolbar child and index 1 the bottom bar child. Any other index is
        // ignored.
        switch (index) {
            case 0:
                return onChangeToolbar((FloatingToolbarBinding) object, viewId);
            case 1:
                return onChangeBottomBar((CollapsingToolbarBinding) object, viewId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(FloatingToolbarBinding toolbarBinding, int fieldId) {
        // Only fieldId 0 counts; any other id leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeBottomBar(CollapsingToolbarBinding bottomBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 1 and 2 cause no work in this method; only bit 4 does. Example: after invalidateAll
        // the flags are 4 and the decoration is added, while a toolbar change alone (flags 1)
        // skips it.
        if ((dirtyFlags & 4) != 0) {
            DeviceViewUtils.addSpacingDecoration(this.list, null, StringUtil.getDimension(this.list, R.dimen.items_detail_list_inset), StringUtil.getDimension(this.list, R.dimen.items_detail_list_inset), null);
            BindingAdapters.applyRoundOutline(this.list, true, null, 0);
        }
        // Both children are flushed on every pass, whatever this object's flags were.
        this.toolbar.executePendingBindings();
        this.bottomBar.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The lock is released before the children are queried; this object's flags are
            // checked first, then the toolbar, then the bottom bar.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return this.bottomBar.hasPendingBindings();
    }

    public MainActivityBinding(DataBindingComponent bindingComponent,
                        View root,
                        AppBarLayout appBarLayout,
                        CollapsingToolbarBinding collapsingToolbarBinding,
                        ConstraintLayout listContainer,
                        CoordinatorLayout headerContainer,
                        ConstraintLayout mainRootLayout,
                        FloatingToolbarBinding mainToolbarBinding,
                        ConstraintLayout mainBottomNav,
                        RecyclerView mainList,
                        NestedScrollView mainScrollView) {
        // Forwards every view and child binding unchanged.
        super(bindingComponent, root, appBarLayout, collapsingToolbarBinding, listContainer, headerContainer,
                mainRootLayout, mainToolbarBinding, mainBottomNav, mainList, mainScrollView);
    }

}
