/*
 * Scales the text of the check boxes, a text view and two links by 1.3 whenever a full rebind
 * runs, using views held by BaseLinkBinding. invalidateAll sets the single dirty bit and requests
 * a rebind. executeBindings then clears the flags under the lock and applies the scaling once per
 * set bit. No observable fields are watched, so onFieldChange always declines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import app.ui.DeviceViewUtils;
import com.samsung.android.app.find.R;

public final class CheckBoxGroupBinding extends BaseLinkBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at 0, so no scaling happens until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        // Maps two check box ids to binding slots 5 and 6.
        viewIdIndex.put(R.id.share_link_kr_third_party_check, 5);
        viewIdIndex.put(R.id.share_link_kr_overseas_check, 6);
    }

    public CheckBoxGroupBinding(DataBindingComponent bindingComponent, View view, CheckBox checkBox, AppCompatTextView appCompatTextView, CheckBox checkBox2, LinkTextView linkTextView, CheckBox checkBox3, LinkTextView linkTextView2) {
        super(bindingComponent, view, checkBox, appCompatTextView, checkBox2, linkTextView, checkBox3, linkTextView2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only bit this class sets. firstCheckBox, firstText, firstLinkText and
        // secondLinkText all get the same 1.3 factor.
        if ((dirtyFlags & 0x1L) != 0) {
            DeviceViewUtils.setScaledTextSize(this.firstCheckBox, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.firstText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.firstLinkText, 1.3f);
            DeviceViewUtils.setScaledTextSize(this.secondLinkText, 1.3f);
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
        // Returning false tells the binding runtime that the change did not dirty this binding.
        return false;
    }
}
