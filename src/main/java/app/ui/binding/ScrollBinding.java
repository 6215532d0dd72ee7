/*
 * Concrete scroll page binding that binds no values. invalidateAll sets bit 2 and requests a
 * rebind, and executeBindings only clears the flags, so hasPendingBindings is true just between
 * those two calls. The constructor forwards its views and nested bindings unchanged to
 * BaseScrollBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import bindings.SearchNearbyContentBinding;
import bindings.SearchNearbyStatusBinding;
import com.samsung.android.app.find.R;

public final class ScrollBinding extends BaseScrollBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap4 = new SparseIntArray();

    static {
        // Views found by these ids fill slots 2 to 4. This class does not read the map itself.
        idIndexMap4.put(R.id.searching_content, 2);
        idIndexMap4.put(R.id.searching_status, 3);
        idIndexMap4.put(R.id.finder_buttons_container, 4);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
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
        // Clears the flags without touching any view.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public ScrollBinding(DataBindingComponent bindingComponent,
                  View view,
                  FrameLayout ui,
                  ScrollView includeV35,
                  SearchNearbyContentBinding placeV35,
                  SearchNearbyStatusBinding footer) {
        // Forwards placeV35 and footer as the content and status bindings.
        super(bindingComponent, view, ui, includeV35, placeV35, footer);
    }

}
