/*
 * Bottom-navigation screen binding whose only binding work is giving the content layout a rounded
 * outline. invalidateAll sets bit 2 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and applies the outline when that bit is set. No observable fields are
 * registered, so onFieldChange never marks anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.samsung.android.app.find.R;
import app.util3.BindingAdapters;

public final class BottomNavBinding extends BaseBottomNavBinding {

    /**
     * Maps nine layout ids to slots 2 through 10; nothing in this class reads the map.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 and the constructor does not invalidate, so hasPendingBindings reports false
     * until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.content_fragment, 4);
        sViewsWithIds.put(R.id.content_fragment_begin_cap, 5);
        sViewsWithIds.put(R.id.content_fragment_end_cap, 6);
        sViewsWithIds.put(R.id.content_root, 7);
        sViewsWithIds.put(R.id.locator_view, 8);
        sViewsWithIds.put(R.id.bottom_nav, 9);
        sViewsWithIds.put(R.id.error_view, 10);
    }

    /**
     * The parameter named errorView becomes the base's toolbar, and contentRoot becomes its
     * content layout.
     */
    public BottomNavBinding(androidx.databinding.DataBindingComponent component, View bottomNavRoot, BottomNavigationView bottomNav, LinearLayoutCompat contentRoot, androidx.appcompat.widget.Toolbar errorView) {
        super(component, bottomNavRoot, bottomNav, contentRoot, errorView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After invalidateAll the flags are 2, so the outline is applied; a pass without an
        // invalidation skips it.
        if ((flags & 2L) != 0L) {
            BindingAdapters.applyRoundOutline(this.content, true, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int idx, int flag, Object thisObj) {
        return false;
    }
}
