/*
 * Scales two title texts by 1.3 when a settings toolbar layout is bound, with its toolbar, check
 * box and custom row held by BaseCheckBinding. The constructor maps the view tree into six slots,
 * hands four views to the base and keeps a second title itself. It then calls invalidateAll, so
 * the first executeBindings pass applies the scaling.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import androidx.databinding.DataBindingComponent;
import app.ui.DeviceViewUtils;

public final class SettingsToolbarBinding extends BaseCheckBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 1.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public final AppCompatTextView titleView2;

    static {
        // Ids matched by lookup fill slots 3, 4 and 5.
        viewIdIndex.put(2131232209, 3);
        viewIdIndex.put(2131232207, 4);
        viewIdIndex.put(2131232206, 5);
    }

    public SettingsToolbarBinding(View view) {
        this(view, mapBindings(view, 6, null, viewIdIndex));
    }

    private SettingsToolbarBinding(View view, Object[] bindings) {
        // Slot 0 is the Toolbar root, 5 the check box, 4 the custom layout and 2 the title. Slot 3
        // is not passed on.
        super((DataBindingComponent) null, view, (Toolbar) bindings[0], (AppCompatCheckBox) bindings[5], (CustomAccessibilityLinearLayout) bindings[4], (TextView) bindings[2]);
        // Slot 1 is a second title that this class keeps itself.
        this.titleView2 = (AppCompatTextView) bindings[1];
        this.titleView2.setTag(null);
        this.toolbarView.setTag(null);
        this.titleView.setTag(null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only bit ever set here, so the scaling repeats after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            DeviceViewUtils.setScaledTextSize(this.titleView2, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.titleView, 1.3f);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so every change is declined.
        return false;
    }
}
