/*
 * Binds a layout whose root is a single LinearLayoutCompat and gives it a rounded outline on the
 * first full bind. It observes nothing, so later passes do no work unless invalidateAll is called
 * again.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.util3.BindingAdapters;

import androidx.databinding.ViewDataBinding;

public final class LinearContainerBinding extends ViewDataBinding {
    public final LinearLayoutCompat containerLayout;
    /**
     * Starts with all bits set, so a pass is pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object state) {
        // No observables are registered, so no field change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            // Bit 1 is the only flag, and the outline is applied with TRUE, null and 0 as fixed
            // arguments.
            BindingAdapters.applyRoundOutline(this.containerLayout, Boolean.TRUE, null, 0);
        }
    }

    public LinearContainerBinding(final View view) {
        super(0, view, null);
        (this.containerLayout = (LinearLayoutCompat) ViewDataBinding.mapBindings(view, 1, null, null)[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
