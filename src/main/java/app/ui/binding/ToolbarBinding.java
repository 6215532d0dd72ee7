/*
 * Binds a toolbar layout with no variables. The View constructor maps four slots, passes slot 1 as
 * a Toolbar to ToolbarBaseBinding, clears the root's tag and invalidates. Slot 1 is the one mapped
 * from R.id.content_layout. executeBindings only clears the dirty flags, so a rebind changes no
 * view.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.action_menu_container, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
    }

    public ToolbarBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private ToolbarBinding(View view, Object[] bindings) {
        super(null, view, (Toolbar) bindings[1]);
        // Sets every bit, but the invalidateAll call below replaces the value with 1.
        this.mDirtyFlags = -1L;
        // These views are not kept in fields; the casts only check the layout.
        ConstraintLayout actionMenuContainer = (ConstraintLayout) bindings[2];
        AppCompatTextView collapsingTitle = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, which is what makes hasPendingBindings false
            // again.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
