/*
 * Binds the lost-mode guide screen. Three included guide-item rows each get an icon, a tint color,
 * a title and a summary from resources, and the scroll view and container get rounded outlines.
 * firstItem and secondItem are held here, and the parent, which also receives slot 5, supplies
 * navigationHandler, treated here as the third row. Every pass, invalidation, lifecycle-owner
 * change and pending check is forwarded to all three rows. Resource values are written only when
 * bit 8 is set, which invalidateAll does.
 */
package app.ui.binding;

import com.samsung.android.app.find.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.ViewDataBinding;
import app.util3.BindingAdapters;

public final class LostModeGuideBinding extends NavigationBinding {
    /**
     * Eleven slots in total. The three included item layouts sit inside the LinearLayout at slot 3
     * and fill slots 4, 5 and 6.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(11);
    /**
     * Maps ids to slots 7 to 10. Slots 0 to 3 are the root, the scroll view, the container and the
     * row holder.
     */
    public static final SparseIntArray viewIdMap;
    public final LinearLayoutCompat layoutContainer;
    public final IconTextBinding firstItem;
    public final ScrollView scrollView;
    public final IconTextBinding secondItem;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets bit 8.
     */
    public long dirtyFlags = -1;

    static {
        includedLayouts.setIncludes(3, new String[]{"items_lost_mode_guide_item", "items_lost_mode_guide_item", "items_lost_mode_guide_item"}, new int[]{4, 5, 6}, new int[]{R.layout.items_lost_mode_guide_item, R.layout.items_lost_mode_guide_item, R.layout.items_lost_mode_guide_item});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_layout, 7);
        viewIdMap.put(R.id.lost_mode_horizontal_scroll_layout, 8);
        viewIdMap.put(R.id.lost_mode_guide_layout, 9);
        viewIdMap.put(R.id.navigation_layout, 10);
    }

    public LostModeGuideBinding(View view) {
        this(view, mapBindings(view, 11, includedLayouts, viewIdMap));
    }

    private LostModeGuideBinding(View view, Object[] bindings) {
        // Slot 10 is the navigation layout id, slot 7 is the header layout and slot 5 is the
        // middle included row.
        super(null, view, (BottomNavigationView) bindings[10], (IconTextBinding) bindings[5], (Toolbar) bindings[7]);
        TextView textView = (TextView) bindings[9];
        ImageView imageView = (ImageView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ScrollView scrollView = (ScrollView) bindings[1];
        this.scrollView = scrollView;
        scrollView.setTag(null);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[2];
        this.layoutContainer = linearLayoutCompat;
        linearLayoutCompat.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        this.firstItem = (IconTextBinding) bindings[4];
        // Each row learns its container here, before invalidateAll below reaches it. The null
        // checks skip a row that the inflated layout did not produce.
        if (this.firstItem != null) {
            this.firstItem.containingBinding = this;
        }
        this.secondItem = (IconTextBinding) bindings[6];
        if (this.secondItem != null) {
            this.secondItem.containingBinding = this;
        }
        if (this.navigationHandler != null) {
            this.navigationHandler.containingBinding = this;
        }
        // Comes last, so every field and row link already exists when invalidateAll starts the
        // first pass.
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
        // Bit 8 comes only from invalidateAll. The bit 1 set by onFieldChange does not enter this
        // block, so such a change leads only to the rows' own pending bindings running below.
        if ((flags & 8) != 0) {
            Boolean round = Boolean.TRUE;
            BindingAdapters.applyRoundOutline(this.scrollView, round, null, 0);
            BindingAdapters.applyRoundOutline(this.layoutContainer, round, null, 0);
            this.firstItem.setIcon(AppCompatResources.getDrawable(this.root.getContext(), R.drawable.items_lost_mode_guide_contact_icon));
            // Passes the resolved tint color to the row's setBadgeCount, as is done for the other
            // two rows.
            this.firstItem.setBadgeCount(ViewDataBinding.getColor(this.root, R.color.items_lost_mode_guide_contact_tint));
            this.firstItem.setSummary(this.root.getResources().getString(R.string.items_lost_mode_guide_contact_summary));
            this.firstItem.setTitle(this.root.getResources().getString(R.string.items_lost_mode_guide_contact_title));
            this.secondItem.setIcon(AppCompatResources.getDrawable(this.root.getContext(), R.drawable.items_lost_mode_guide_notify_icon));
            this.secondItem.setBadgeCount(ViewDataBinding.getColor(this.root, R.color.items_lost_mode_guide_notify_tint));
            this.secondItem.setSummary(this.root.getResources().getString(R.string.items_lost_mode_guide_notify_summary));
            this.secondItem.setTitle(this.root.getResources().getString(R.string.items_lost_mode_guide_notify_title));
            this.navigationHandler.setIcon(AppCompatResources.getDrawable(this.root.getContext(), R.drawable.items_lost_mode_guide_tap_icon));
            this.navigationHandler.setBadgeCount(ViewDataBinding.getColor(this.root, R.color.items_lost_mode_guide_tap_tint));
            this.navigationHandler.setSummary(this.root.getResources().getString(R.string.items_lost_mode_guide_tap_summary));
            this.navigationHandler.setTitle(this.root.getResources().getString(R.string.items_lost_mode_guide_tap_title));
        }
        // The rows run on every pass whatever the flags are, so their own pending changes apply
        // even when this binding has nothing to do.
        this.firstItem.runPendingBindings();
        this.navigationHandler.runPendingBindings();
        this.secondItem.runPendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending here too, and the check stops at the first row
        // that has some.
        if (this.firstItem.hasPendingBindings() || this.navigationHandler.hasPendingBindings() || this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Each row is invalidated as well, so a full refresh reaches all of them before
        // executePendingBindings runs this binding's pass.
        this.firstItem.invalidateAll();
        this.navigationHandler.invalidateAll();
        this.secondItem.invalidateAll();
        executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 is handled, and it sets bit 1. Any other pair returns
        // false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        IconTextBinding item = (IconTextBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed down to each row, so all three observe with the same lifecycle.
        this.firstItem.setLifecycleOwner(owner);
        this.navigationHandler.setLifecycleOwner(owner);
        this.secondItem.setLifecycleOwner(owner);
    }
}
