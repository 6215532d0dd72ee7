/*
 * Concrete binding for a search screen that declares no bound variables and uses a single dirty
 * bit. invalidateAll sets bit 1 and asks for a rebind. The next executeBindings clears the flags
 * under the lock and, only if that bit was set, applies a round outline to the toolbar row and the
 * microphone container. After that pass nothing is rebound until invalidateAll runs again. All
 * views handed to the constructor go straight to VoiceSearchBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import app.util3.BindingAdapters;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView;
import com.samsung.android.app.find.R;

public final class FragmentSearchBinding extends VoiceSearchBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending until invalidateAll sets bit 1; executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long j;
        Boolean convert;
        // The snapshot and the clear happen together under the lock. If invalidateAll races with
        // this pass, the bit it sets survives for a later pass instead of being erased.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = (long) 0;
        }
        // Example: after invalidateAll the flags are 1, and 1 & 1 is nonzero, so both outlines are
        // applied. A second call with no new invalidateAll sees 0 and does nothing.
        if ((j & (long) 1) != 0) {
            convert = Boolean.TRUE;
            // Both views receive the same TRUE, null and 0 arguments.
            BindingAdapters.applyRoundOutline(this.toolbarRow, convert, null, 0);
            BindingAdapters.applyRoundOutline(this.micContainer, convert, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z = false;
        synchronized (this) {
            if (this.mDirtyFlags != (long) 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written before requestRebind, so the scheduled pass is sure to see bit
            // 1.
            this.mDirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int i, Object obj) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    static {
        // Maps layout IDs to view slot indices 3 through 26, one consecutive slot per entry. Some
        // entries use numeric IDs directly rather than R.id names.
        sViewsWithIds.put(R.id.fragment_lock_status_part_2, 3);
        sViewsWithIds.put(R.id.map_container, 4);
        sViewsWithIds.put(2131232216, 5);
        sViewsWithIds.put(R.id.map_search_content, 6);
        sViewsWithIds.put(2131231082, 7);
        sViewsWithIds.put(2131231083, 8);
        sViewsWithIds.put(R.id.map_search_keyword, 9);
        sViewsWithIds.put(R.id.map_search_wifi_button, 10);
        sViewsWithIds.put(R.id.map_search_help, 11);
        sViewsWithIds.put(2131231777, 12);
        sViewsWithIds.put(R.id.map_search_place_name, 13);
        sViewsWithIds.put(2131231987, 14);
        sViewsWithIds.put(R.id.map_search_distance, 15);
        sViewsWithIds.put(R.id.map_search_radius, 16);
        sViewsWithIds.put(2131231336, 17);
        sViewsWithIds.put(2131232271, 18);
        sViewsWithIds.put(2131232270, 19);
        sViewsWithIds.put(R.id.manage_list_bottom_space, 20);
        sViewsWithIds.put(R.id.map_search_floating_toolbar, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.floating_bottom_container, 23);
        sViewsWithIds.put(2131231938, 24);
        sViewsWithIds.put(2131231937, 25);
        sViewsWithIds.put(R.id.map_search_voice, 26);
    }

    /**
     * Every view argument is forwarded unchanged and in the same order to the VoiceSearchBinding
     * constructor; this class keeps no references of its own.
     */
    public FragmentSearchBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout appSearchTitleContainer, ConstraintLayout appTitleAreaContainer, AppCompatTextView appTitleArea, AppCompatTextView appTitleSearchArea, View bottomBackgroundView, TextInputEditText changeAppTextInput, LinearLayout compactSearchTitleLayout, LinearLayoutCompat deviceListTitleBar, ConstraintLayout deviceSearchNoResultTitleContainer, AppCompatImageView deviceSearchNoResultTitleIcon, AppCompatImageButton emptyTitleTextImage, AppCompatTextView emptyTitleTextInternalKeyword, NestedScrollView innerTitleParentContainer, AppCompatTextView listTitle, SeekBar changedDeviceNameText, FloatingToolbarLayout nameDiscardSubTitle, Toolbar nameDiscardTitle, View rootItem, VoiceSearchButtonView searchContainer, TextView imageContainer, TextView itemViewDivider) {
        super(bindingComponent, root, appSearchTitleContainer, appTitleAreaContainer, appTitleArea, appTitleSearchArea, bottomBackgroundView, changeAppTextInput, compactSearchTitleLayout, deviceListTitleBar, deviceSearchNoResultTitleContainer, deviceSearchNoResultTitleIcon, emptyTitleTextImage, emptyTitleTextInternalKeyword, innerTitleParentContainer, listTitle, changedDeviceNameText, nameDiscardSubTitle, nameDiscardTitle, rootItem, searchContainer, imageContainer, itemViewDivider);
    }
}
