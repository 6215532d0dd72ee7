/*
 * Wraps a collapsing toolbar layout without binding any data. executeBindings only clears the
 * dirty flags, so invalidateAll and executePendingBindings leave the view untouched.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CollapsingToolbarBinding extends ViewDataBinding {
    public final CollapsingToolbarLayout collapsingToolbar;
    public long dirtyFlags;

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View view, CollapsingToolbarLayout collapsingToolbarLayout) {
        super(0, view, bindingComponent);
        this.collapsingToolbar = collapsingToolbarLayout;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 makes hasPendingBindings report true until the next pass clears it.
            this.dirtyFlags = 1;
        }
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so outside changes never mark this binding dirty.
        return false;
    }
}
