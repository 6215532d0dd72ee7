/*
 * A concrete TwoTextBaseBinding with nothing to bind. invalidateAll sets bit 1 and requests a
 * rebind, but executeBindings only clears the flags, so a rebind writes to no view. The id table
 * maps three settings-row layout ids to slots 1 to 3, but this constructor takes its two text
 * views directly and never reads the table.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class SettingsRowBinding extends TwoTextBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_adv_settings_label, 1);
        sViewsWithIds.put(R.id.layout_adv_settings_top, 2);
        sViewsWithIds.put(R.id.layout_adv_settings_bottom, 3);
    }

    public SettingsRowBinding(DataBindingComponent bindingComponent, View view, TextView firstText, TextView secondText) {
        super(bindingComponent, view, firstText, secondText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole rebind; without it hasPendingBindings would stay true
        // after invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
