/*
 * Concrete binding for the expanded main screen. MainContentBinding holds all the views, and this
 * class keeps a single dirty bit whose rebind scales the title and subtitle text by a factor of
 * 1.3. There are no binding variables and nothing is observed, so invalidateAll is the only way to
 * set the bit. This constructor takes the views directly, does not read the id table and does not
 * call invalidateAll, so the scaling happens only after a caller invalidates the binding.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.DeviceViewUtils;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.google.android.material.tabs.TabLayout;

public final class ExpandedMainBinding extends MainContentBinding {
    /**
     * Maps seven view ids (toolbar, header, check box, tabs, pager, floating layout and divider
     * button layout) to slots 3 through 9 of a mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.check_box, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.floating_layout, 8);
        sViewsWithIds.put(R.id.divider_button_layout, 9);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ExpandedMainBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox checkBox, ConstraintLayout headerLayout, AppCompatTextView title, ConstraintLayout contentLayout, DividerButtonLayout dividerLayout, FloatingBottomLayout floatingLayout, ViewPager2 pager, TabLayout tabs, AppCompatTextView subtitle, Toolbar toolbar) {
        super(bindingComponent, view, checkBox, headerLayout, title, contentLayout, dividerLayout, floatingLayout, pager, tabs, subtitle, toolbar);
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
            // Bit 1 is the only bit this class uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each invalidateAll runs the scaling again with the same 1.3 factor on both text views.
        if ((dirtyFlags & 1) != 0) {
            DeviceViewUtils.setScaledTextSize(this.mTitle, 1.3F);
            DeviceViewUtils.setScaledTextSize(this.mSubtitle, 1.3F);
        }
    }
}
