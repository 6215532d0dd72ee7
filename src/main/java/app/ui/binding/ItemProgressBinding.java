/*
 * Concrete binding for a list screen with a progress bar, an empty-state text and a list inside a
 * container, built on BaseListBinding. The constructor maps an 8-slot view array, hands the views
 * to the base, clears binding tags and invalidates. The only binding work is scaling three text
 * sizes by 1.1 on the first pass after an invalidation. No fields are observed, so onFieldChange
 * always declines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ItemProgressBinding extends BaseListBinding {

    /**
     * Id-to-slot table for slots 4 to 7. Slots 0 to 3 come from binding tags.
     */
    public static final SparseIntArray sViewIndexes = new SparseIntArray();

    /**
     * All bits are set at first, then replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewIndexes.put(R.id.progress, 4);
        sViewIndexes.put(R.id.geofencing_list_container, 5);
        sViewIndexes.put(R.id.geofencing_list_empty, 6);
        sViewIndexes.put(R.id.geofencing_list, 7);
    }

    public ItemProgressBinding(View view) {
        this(view, mapBindings(view, 8, null, sViewIndexes));
    }

    private ItemProgressBinding(View view, Object[] bindings) {
        // Slots are passed in the order BaseListBinding's constructor expects. Those are container
        // 5, list 7, empty-state text 6 and progress 4, followed by the tagged text views 3, 1 and
        // 2.
        super(null, view, (LinearLayout) bindings[5], (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[6],
                (SeslProgressBar) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root and the three tagged text views have their binding tags cleared once the array
        // has been read.
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        this.statusText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // After invalidateAll the mask is 1, so the three sizes are scaled once and the mask drops
        // to 0. A later executeBindings without another invalidateAll finds 0 and leaves the sizes
        // alone.
        if ((dirtyFlags & 1) != 0) {
            DeviceViewUtils.setScaledTextSize(this.headerText, 1.1f);
            DeviceViewUtils.setScaledTextSize(this.footerText, 1.1f);
            DeviceViewUtils.setScaledTextSize(this.statusText, 1.1f);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
