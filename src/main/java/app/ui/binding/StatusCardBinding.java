/*
 * Stores a status card's title, icon, container and summary through ImageTextRowBinding but binds
 * no values itself. Each pass only clears the dirty bits. invalidateAll sets a bit and asks for a
 * rebind, which executeBindings then clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import com.samsung.android.app.find.R;

public final class StatusCardBinding extends ImageTextRowBinding {
    /**
     * Only invalidateAll sets this, to 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.icon_2, 1);
        viewIds.put(R.id.subtitle, 2);
        viewIds.put(R.id.title_2, 3);
    }

    public StatusCardBinding(DataBindingComponent bindingComponent, View root, TextView title, ImageView icon, ConstraintLayout container, TextView summary) {
        super(bindingComponent, root, title, icon, container, summary);
    }

    @Override
    public final void executeBindings() {
        // Clears the flags under the lock without reading them, because no view depends on them.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int field, Object obj) {
        // No observable fields exist, so nothing outside can mark this binding dirty.
        return false;
    }
}
