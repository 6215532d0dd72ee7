/*
 * Concrete form of FloatingToolbarBinding whose constructor only forwards the views it is given.
 * It has nothing to bind, so the dirty mask acts as a single flag that invalidateAll sets to 1 and
 * executeBindings clears. The toolbar id is mapped to slot 1, but this class never calls
 * mapBindings itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class FloatingToolbarBindingImpl extends FloatingToolbarBinding {

    public static final SparseIntArray sViewIndexes = new SparseIntArray();
    /**
     * Starts at zero because the constructor does not call invalidateAll. hasPendingBindings
     * therefore reports false until something invalidates the binding.
     */
    public long mDirtyFlags;

    static {
        sViewIndexes.put(R.id.toolbar, 1);
    }

    public FloatingToolbarBindingImpl(DataBindingComponent bc,
                                      View view,
                                      FloatingToolbarLayout floatingBar,
                                      Toolbar toolbar) {
        super(bc, view, floatingBar, toolbar);
    }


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
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed fields exist, so every change notification is declined.
        return false;
    }
}
