/*
 * Minimal binding with no views or variables of its own. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears it, so a pass is pending just between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import com.samsung.android.app.find.R;

public final class SimpleBinding extends BaseBinding {

    // Static mapping: SparseIntArray keyed by R.id values → integer index.
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // Views found by these ids fill slots 1 and 2. This class does not read the map itself.
        idIndexMap.put(R.id.share_location_icon, 1);
        idIndexMap.put(R.id.fragment_geo_location_notice_part_2, 2);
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
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Forwards the local field count, root and third argument unchanged to BaseBinding.
     */
    public SimpleBinding(int localFieldCount, View root, Object object) {
        super(localFieldCount, root, object);
    }

}
