/*
 * Binds a layout whose root is a single row container and gives that row a rounded outline on the
 * first pass after each invalidation. The constructor maps a one-slot array from the root, stores
 * the row, clears its tag, tags the root with this binding and invalidates. The outline is
 * therefore pending as soon as the object exists.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class SingleRowBindingImpl extends ViewDataBinding {
    /**
     * All bits are set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;
    public final LinearLayoutCompat mRowLayout;


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 1, so the outline is applied and the mask
        // becomes 0. A later pass with no new invalidation skips it.
        if ((dirtyFlags & 1) != 0) {
            BindingAdapters.applyRoundOutline(this.mRowLayout, true, null, 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public SingleRowBindingImpl(View view) {
        // With one slot and no includes or id table, mapBindings returns just the root view in
        // slot 0.
        this(view, mapBindings(view, 1, null, null));
    }

    private SingleRowBindingImpl(View view, Object[] bindings) {
        super(0, view, null);
        this.mRowLayout = (LinearLayoutCompat) bindings[0];
        this.mRowLayout.setTag(null);

        setRootTag(view);
        // Called last because executeBindings reads mRowLayout, which is assigned just above.
        invalidateAll();
    }

}
