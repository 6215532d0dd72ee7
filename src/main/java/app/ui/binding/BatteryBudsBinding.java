/*
 * Applies a rounded outline to the root layout of a battery detail view once per invalidation, and
 * leaves every other view to code outside this binding. The constructor only forwards the views,
 * so dirtyFlags starts at 0 and nothing is pending until invalidateAll is called. After that call,
 * one executeBindings pass applies the outline and clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.main.detail.detailview.BatteryBudsRowView;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;

public final class BatteryBudsBinding extends BatteryDetailBinding {
    /**
     * Maps eleven view ids to slots 1 through 11, one slot for each id.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.root_layout, 1);
        VIEW_IDS.put(R.id.icon, 2);
        VIEW_IDS.put(R.id.buttons_layout, 3);
        VIEW_IDS.put(R.id.buds_all, 4);
        VIEW_IDS.put(R.id.battery_all, 5);
        VIEW_IDS.put(R.id.case_layout, 6);
        VIEW_IDS.put(R.id.buds_left_detail, 7);
        VIEW_IDS.put(R.id.divider, 8);
        VIEW_IDS.put(R.id.left_layout, 9);
        VIEW_IDS.put(R.id.battery_left, 10);
        VIEW_IDS.put(R.id.right_layout, 11);
    }

    /**
     * Bit 2 is the only bit this class sets or tests.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Worked case: invalidateAll stores 2, and 2 & 2 is nonzero, so the outline runs with
        // TRUE, null and 0. The flags are now 0, so a second call skips the outline.
        if ((j & 2L) != 0L) {
            BindingAdapters.applyRoundOutline(this.rootLayout, Boolean.TRUE, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Always returns false because no observable fields are registered.
        return false;
    }

    /**
     * Passes all eleven views straight through in the order received. No tag clearing or
     * invalidation happens here.
     */
    public BatteryBudsBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView textView, AppCompatTextView textView2, ConstraintLayout constraintLayout, AppCompatImageView imageView, SeslProgressBar seslProgressBar, AppCompatTextView textView3, LinearLayout linearLayout, BatteryBudsRowView batteryBudsRowView, BatteryBudsRowView batteryBudsRowView2, BatteryBudsRowView batteryBudsRowView3) {
        super(bindingComponent, view, textView, textView2, constraintLayout, imageView, seslProgressBar, textView3, linearLayout, batteryBudsRowView, batteryBudsRowView2, batteryBudsRowView3);
    }
}
