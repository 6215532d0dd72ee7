/*
 * Binds the main screen's list layout. The View constructor maps the tree into five slots, passes
 * the root, content layout, list and toolbar to MainScreenBaseBinding, clears their tags and
 * triggers a first rebind. A single dirty bit drives the setup in executeBindings: rounded
 * outlines on the content layout and the list, and a spacing decoration on the list sized from a
 * dimension resource and colored from main_list_divider_color. Every invalidateAll sets that bit
 * again, so every call reruns the whole setup.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.StringUtil;
import app.util3.BindingAdapters;
import app.ui.DeviceViewUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class MainScreenBaseBindingImpl extends MainScreenBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The content layout and the list are found by id in slots 3 and 4; slots 0 and 1, the
        // root and the toolbar, come from binding tags.
        sparseIntArray.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.body_list, 4);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public MainScreenBaseBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout layout, ConstraintLayout content, RecyclerView list, Toolbar toolbar) {
        super(bindingComponent, view, layout, content, list, toolbar);
    }

    /** Binds layout/notifications_list: the root (slot 0), the toolbar (binding_1), the content and the list (by id). */
    public MainScreenBaseBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private MainScreenBaseBindingImpl(View root, Object[] views) {
        this(null, root, (ConstraintLayout) views[0], (ConstraintLayout) views[3], (RecyclerView) views[4], (Toolbar) views[1]);
        this.header.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Needed for the first setup: mDirtyFlags starts at 0, so without this call
        // executeBindings would apply neither the outlines nor the decoration.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is the only bit this class uses, so this block is the whole rebind.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.applyRoundOutline(this.content, (Boolean) true, null, 0);
            // The margin and the divider color are resolved from the list view's own resources on
            // each pass, then handed to addSpacingDecoration.
            DeviceViewUtils.addSpacingDecoration(this.list, StringUtil.getDimension(this.list, R.dimen.item_decoration_horizontal_margin), null, null, ViewDataBinding.getColorFromResource(this.list, R.color.main_list_divider_color));
            BindingAdapters.applyRoundOutline(this.list, (Boolean) true, null, 0);
        }
    }
}
