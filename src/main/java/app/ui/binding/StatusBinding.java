/*
 * Concrete status block binding that binds no values. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears the flags. The constructor forwards its views to
 * BaseStatusBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class StatusBinding extends BaseStatusBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap2 = new SparseIntArray();

    static {
        // Views found by these ids fill slots 1 to 3. This class does not read the map itself.
        idIndexMap2.put(R.id.title, 1);
        idIndexMap2.put(R.id.subtitle, 2);
        idIndexMap2.put(R.id.divider, 3);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, int viewId, Object object) {
        // No observed fields, so the result is false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags without touching the title, subtitle or divider.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public StatusBinding(DataBindingComponent bindingComponent,
                  View root,
                  ConstraintLayout root2,
                  View divider,
                  AppCompatTextView title,
                  AppCompatTextView subtitle) {
        // The first view is the binding's root, and root2 becomes the superclass's
        // ConstraintLayout root field.
        super(bindingComponent, root, root2, divider,title,subtitle);

    }

}
