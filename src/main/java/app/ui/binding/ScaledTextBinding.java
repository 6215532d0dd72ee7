/*
 * Binds a two-text layout and enlarges the second text: the first pass hands secondTextView to
 * DeviceViewUtils.setScaledTextSize with the factor 1.3. The constructor maps four slots, clears
 * tags, binds the root and runs that pass through invalidateAll. No fields are observed, so the
 * resize repeats only on another invalidateAll.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DeviceViewUtils;

public final class ScaledTextBinding extends BaseTwoTextBinding {
    /**
     * Ids fill slots 2 and 3. Slot 0 is the root and slot 1 is the second text view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.scaled_text_layout, 2);
        viewIdMap.put(R.id.description_one, 3);
    }

    public ScaledTextBinding(View view) {
        this(view, mapBindings(view, 4, null, viewIdMap));
    }

    private ScaledTextBinding(View view, Object[] bindings) {
        // Following viewIdMap, contentLayout is slot 3 (R.id.description_one) and firstTextView is
        // slot 2 (R.id.scaled_text_layout).
        super(null, view, (LinearLayout) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondTextView.setTag(null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            DeviceViewUtils.setScaledTextSize(this.secondTextView, 1.3f);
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
            // Bit 1 is the only bit executeBindings checks, so each invalidation reapplies the 1.3
            // scale.
            this.dirtyFlags = 1;
        }
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
