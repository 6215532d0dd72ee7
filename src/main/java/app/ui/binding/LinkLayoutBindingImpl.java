/*
 * Binding for the link message layout that has no data bindings to apply. It keeps only the
 * dirty-flag bookkeeping that the base class needs: invalidateAll sets a bit and requests a
 * rebind, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class LinkLayoutBindingImpl extends LinkLayoutBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps the link text id to slot 1. The constructor shown receives the view directly.
        viewIdMap.put(R.id.link_text, 1);
    }

    public LinkLayoutBindingImpl(DataBindingComponent bindingComponent, View view, LinkTextView linkTextView) {
        super(bindingComponent, view, linkTextView);
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending bit.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so that hasPendingBindings reports true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
