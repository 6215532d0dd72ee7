/*
 * Binds the voice-search screen whose views VoiceSearchBinding stores. viewIdMap gives view ids
 * slots 3 through 26, and the bind cycle uses a single flag bit. invalidateAll sets bit 1 and
 * requests a rebind, and the next executeBindings takes and clears the flags and, with bit 1 set,
 * gives toolbarRow and micContainer a rounded outline. There are no variables or observed fields,
 * so after that pass nothing sets the bit again until the next invalidateAll.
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

import app.util3.BindingAdapters;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView;
import com.samsung.android.app.find.R;

public final class VoiceSearchScreenBinding extends VoiceSearchBinding {
    /**
     * Maps 24 view ids to slots 3 to 26, some written as R constants and some as literal numbers,
     * which are looked up the same way; slots 0 to 2 have no entry.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Only bit 1 is used: invalidateAll sets it and executeBindings clears it.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fragment_lock_status_part_2, 3);
        viewIdMap.put(R.id.map_container, 4);
        viewIdMap.put(2131232216, 5);
        viewIdMap.put(R.id.map_search_content, 6);
        viewIdMap.put(2131231082, 7);
        viewIdMap.put(2131231083, 8);
        viewIdMap.put(R.id.map_search_keyword, 9);
        viewIdMap.put(R.id.map_search_wifi_button, 10);
        viewIdMap.put(R.id.map_search_help, 11);
        viewIdMap.put(2131231777, 12);
        viewIdMap.put(R.id.map_search_place_name, 13);
        viewIdMap.put(2131231987, 14);
        viewIdMap.put(R.id.map_search_distance, 15);
        viewIdMap.put(R.id.map_search_radius, 16);
        viewIdMap.put(2131231336, 17);
        viewIdMap.put(2131232271, 18);
        viewIdMap.put(2131232270, 19);
        viewIdMap.put(R.id.manage_list_bottom_space, 20);
        viewIdMap.put(R.id.map_search_floating_toolbar, 21);
        viewIdMap.put(R.id.toolbar, 22);
        viewIdMap.put(R.id.floating_bottom_container, 23);
        viewIdMap.put(2131231938, 24);
        viewIdMap.put(2131231937, 25);
        viewIdMap.put(R.id.map_search_voice, 26);
    }

    public VoiceSearchScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                    ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView,
                                    AppCompatTextView appCompatTextView2, View view2, TextInputEditText textInputEditText, LinearLayout linearLayout,
                                    LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView,
                                    AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView3, NestedScrollView nestedScrollView,
                                    AppCompatTextView appCompatTextView4, SeekBar seekBar, FloatingToolbarLayout floatingToolbarLayout, Toolbar toolbar,
                                    View view3, VoiceSearchButtonView voiceSearchButtonView, TextView textView, TextView textView2) {
        super(bindingComponent, view, constraintLayout, constraintLayout2, appCompatTextView, appCompatTextView2, view2, textInputEditText, linearLayout, linearLayoutCompat, constraintLayout3, appCompatImageView, appCompatImageButton, appCompatTextView3, nestedScrollView, appCompatTextView4, seekBar, floatingToolbarLayout, toolbar, view3, voiceSearchButtonView, textView, textView2);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the flags in one locked step, so an invalidateAll during the pass sets
        // the bit again and schedules another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With flags 1, after invalidateAll, both outlines are applied; with flags 0 the pass
        // changes nothing.
        if ((flags & 1) != 0) {
            Boolean bool = Boolean.TRUE;
            // Both containers get the same arguments, so their outlines match.
            BindingAdapters.applyRoundOutline(this.toolbarRow, bool, null, 0);
            BindingAdapters.applyRoundOutline(this.micContainer, bool, null, 0);
        }
    }

    /**
     * Reads under the lock the writers use, so the answer reflects the latest invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 1 is the only bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No observed variables exist, so every field change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
