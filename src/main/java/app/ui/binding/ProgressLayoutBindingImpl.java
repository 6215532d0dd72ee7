/*
 * Rearranges the progress screen when loading changes and keeps the included PIN header's bindings
 * in step. setLoading stores the value, sets bit 4 and requests a rebind. executeBindings
 * snapshots the bits under the lock and, when bit 4 or 8 is set, sets match-width on two views and
 * the action row's orientation. It then always runs the header's pending bindings. Changes in the
 * header reach this binding through onFieldChange as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class ProgressLayoutBindingImpl extends ProgressLayoutBinding {
    /**
     * Eleven slots, one per view index in the layout, where 0 to 10 are used.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(11);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // The view at slot 3 includes the PIN layout, and its binding goes into slot 4.
        INCLUDES.setIncludes(3, new String[]{"layout_e2ee_input_pin"}, new int[]{4}, new int[]{R.layout.layout_e2ee_input_pin});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Maps view ids to slots 5 to 10.
        sparseIntArray.put(R.id.progress, 5);
        sparseIntArray.put(2131231183, 6);
        sparseIntArray.put(R.id.main_content_container, 7);
        sparseIntArray.put(2131231773, 8);
        sparseIntArray.put(2131231767, 9);
        sparseIntArray.put(2131230964, 10);
    }

    public ProgressLayoutBindingImpl(DataBindingComponent bindingComponent, View view, View view2, ConstraintLayout constraintLayout, PinEntryBinding pinEntryBinding, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SeslProgressBar seslProgressBar, LinearLayout linearLayout2) {
        super(bindingComponent, view, view2, constraintLayout, pinEntryBinding, nestedScrollView, constraintLayout2, linearLayout, appCompatTextView, appCompatTextView2, seslProgressBar, linearLayout2);
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean isLoading;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean loadingValue = this.loading;
        // The mask 12 is 4|8, where 4 comes from setLoading and 8 from invalidateAll. With loading
        // null, safeUnbox gives false.
        long loadingMask = 12 & flags;
        if (loadingMask != 0) {
            isLoading = ViewDataBinding.safeUnbox(loadingValue);
        } else {
            isLoading = false;
        }
        if ((flags & 12) != 0) {
            DeviceViewUtils.setMatchWidth(this.detailsLayout, isLoading);
            DeviceViewUtils.setMatchWidth(this.descriptionView, isLoading);
            LinearLayout linearLayout = this.actionLayout;
            Intrinsics.checkNotNullParameter(linearLayout, "view");
            // The values follow LinearLayout constants, where 1 is vertical and 0 is horizontal.
            // For example, loading TRUE gives 0 and the actions sit in a row, while loading FALSE
            // or null gives 1 and they stack.
            linearLayout.setOrientation(!isLoading ? 1 : 0);
        }
        // Runs on every pass, whatever the flags, so the header never lags behind this binding.
        this.header.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Included bindings count as pending too. Otherwise a change only in the header would be
        // reported as nothing to do.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8, rather than OR-ing it, replaces other bits. It still passes the mask
            // 12, so the loading block reruns.
            this.dirtyFlags = 8L;
        }
        // Cascades the full invalidate to the included header.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // OR keeps bits already pending, such as 8 from a full invalidate.
            this.dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the header, and no other field is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHeader((PinEntryBinding) object, fieldId);
    }

    private boolean onChangeHeader(PinEntryBinding pinEntryBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is outside the mask 12, so a header change skips the loading block. It only
            // causes a rebind, during which executeBindings still calls the header's
            // executePendingBindings.
            this.dirtyFlags |= 1;
        }
        // Returning true reports that this binding is now dirty.
        return true;
    }
}
