/*
 * Binds a settings sub-screen made of a rounded list container holding three included rows. The
 * constructor maps six view slots, links each row back to this binding and invalidates everything;
 * executeBindings rounds the list on full invalidation and then flushes all three rows. Bits 1, 2
 * and 4 record changes reported by the first row, second row and text item, bit 8 a full
 * invalidation, and both pending state and invalidation cascade to the rows.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.util3.BindingAdapters;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

public final class SubSettingsBaseBindingImpl extends SubSettingsBaseBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    /**
     * The list container at slot 1, kept here because the base class has no field for it.
     */
    public final LinearLayoutCompat settingsList;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        INCLUDES = includedLayouts;
        // Slot 1 holds three includes: two sub textview items at slots 2 and 3 become firstRow and
        // secondRow, and the textview item at slot 4 becomes textItem.
        includedLayouts.setIncludes(1, new String[] {"settings_list_sub_textview_item", "settings_list_sub_textview_item", "settings_list_textview_item"}, new int[] {2, 3, 4}, new int[] {R.layout.settings_list_sub_textview_item, R.layout.settings_list_sub_textview_item, R.layout.settings_list_textview_item});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;

        // Only the scroll view is found by id, into slot 5.
        sparseIntArray.put(R.id.notifications_scroll, 5);
    }

    public SubSettingsBaseBindingImpl(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(rootView, 6, INCLUDES, sViewsWithIds));
    }

    private SubSettingsBaseBindingImpl(View rootView, Object[] rootTags) {
        super(null, rootView, (BaseClickBinding) rootTags[2], (NestedScrollView) rootTags[5], (BaseClickBinding) rootTags[3], (SettingsListTextviewItemBinding) rootTags[4]);

        if (this.firstRow != null) {
            this.firstRow.containingBinding = this;
        }
        final ConstraintLayout parent = (ConstraintLayout) rootTags[0];
        parent.setTag(null);
        this.settingsList = (LinearLayoutCompat) rootTags[1];
        this.settingsList.setTag(null);
        if (this.secondRow != null) {
            this.secondRow.containingBinding = this;
        }
        if (this.textItem != null) {
            this.textItem.containingBinding = this;
        }
        super.setRootTag(rootView);
        // Replaces the initial -1 with bit 8 and invalidates the three rows.
        invalidateAll();
    }

    private boolean onChangeFirstRow(BaseClickBinding firstRow, int category) {
        // Category 0 alone marks bit 1; other categories return false so they are not treated as
        // handled.
        if (category != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeSecondRow(BaseClickBinding secondRow, int category) {
        if (category != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeTextItem(SettingsListTextviewItemBinding textItem, int category) {
        if (category != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 8 gates parent-side work; row changes are applied by flushing the rows below.
        if ((_dirtyFlags & 8L) != 0L) {
            final Boolean boolTrue = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(this.settingsList, boolTrue, null, 0);
        }

        // All three rows are flushed on every pass, in the order first, second, text.
        this.firstRow.executePendingBindings();
        this.secondRow.executePendingBindings();
        this.textItem.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in any row makes the whole screen pending.
        if (this.firstRow.hasPendingBindings()) {
            return true;
        }
        if (this.secondRow.hasPendingBindings()) {
            return true;
        }
        if (this.textItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.firstRow.invalidateAll();
        this.secondRow.invalidateAll();

        this.textItem.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int operation, Object object) {
        // Field ids 0, 1 and 2 map to firstRow, secondRow and textItem.
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstRow((BaseClickBinding) object, operation);
            case 1:
                return this.onChangeSecondRow((BaseClickBinding) object, operation);
            case 2:
                return this.onChangeTextItem((SettingsListTextviewItemBinding) object, operation);
            default:
                return false;
        }
    }
}
