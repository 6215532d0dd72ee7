/*
 * Binding for the nearby-finder scroll layout that has no data bindings to apply. invalidateAll
 * sets bit 2 and requests a rebind, executeBindings only clears the bits, and no field is
 * observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bindings.SearchNearbyBleFinderContentBinding;
import bindings.SearchNearbyFinderStatusBinding;
import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class ScrollLayoutBindingImpl extends ScrollLayoutBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps view ids to slots 2 to 7. The constructor shown receives its views directly.
        viewIdMap.put(R.id.ble_finder_content, 2);
        viewIdMap.put(R.id.ble_finder_status, 3);
        viewIdMap.put(R.id.ble_finder_header, 4);
        viewIdMap.put(R.id.ble_finder_title, 5);
        viewIdMap.put(R.id.ble_finder_hint, 6);
        viewIdMap.put(R.id.finder_buttons_container, 7);
    }

    public ScrollLayoutBindingImpl(DataBindingComponent bindingComponent, View view, SearchNearbyBleFinderContentBinding mapSheetController, SearchNearbyFinderStatusBinding coroutineDispatchers, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, ScrollView scrollView) {
        super(bindingComponent, view, mapSheetController, coroutineDispatchers, linearLayout, textView, frameLayout, scrollView);
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply. The included bindings are not run from here, unlike
        // the header in the progress layout.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, so pending work inside mapHolder or sheetState
        // is not reported here.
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
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no change is reported.
        return false;
    }
}
