package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding with no bound expressions. Its id table is identical to ItemOptionBinding's.
 */
public final class ItemToggleBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != (long) 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        return false;
    }

    static {
        // The slots are 1 through 4.
        sViewsWithIds.put(2131231966, 1);
        sViewsWithIds.put(2131231967, 2);
        sViewsWithIds.put(2131231968, 3);
        sViewsWithIds.put(2131231969, 4);
    }

    public ItemToggleBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
