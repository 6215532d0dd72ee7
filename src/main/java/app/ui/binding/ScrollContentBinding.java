/*
 * Concrete scroll page binding for finder content that binds no values. invalidateAll sets bit 2
 * and requests a rebind, and executeBindings only clears the flags, so hasPendingBindings is true
 * just between those two calls. The constructor forwards two frame layouts, a scroll view and two
 * nested bindings unchanged to AbstractScrollPageBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import bindings.SearchNearbyFinderStatusBinding;
import bindings.SearchNearbyUwbFinderContentBinding;
import com.samsung.android.app.find.R;

@SuppressWarnings("unused")
public final class ScrollContentBinding extends AbstractScrollPageBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views found by these ids fill slots 2 to 5. This class does not read the map itself.
        idIndexMap.put(R.id.uwb_finder_content, 2);
        idIndexMap.put(R.id.uwb_finder_status, 3);
        idIndexMap.put(R.id.uwb_finder_approach_bg, 4);
        idIndexMap.put(R.id.finder_buttons_container, 5);
    }

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view.
            this.dirtyFlags = 0L;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2, replacing any pending value, and then requests a rebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public ScrollContentBinding(DataBindingComponent bindingComponent,
                                View view,
                                FrameLayout frameLayout,
                                ScrollView scrollView,
                                SearchNearbyUwbFinderContentBinding scrollContentView,
                                SearchNearbyFinderStatusBinding layoutIncludedLayouts,
                                FrameLayout frameLayout2) {
        // Forwards every argument in the order received.
        super(bindingComponent, view, frameLayout, scrollView, scrollContentView, layoutIncludedLayouts, frameLayout2);
    }

}
