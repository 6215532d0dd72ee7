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

public final class VoiceSearchScreenBinding extends VoiceSearchBinding {
    /**
     * Twenty-four ids mapped to slots 3 to 26; slots 0 to 2 are not in this map.
     */
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131231933, 3);
        viewIdMap.put(2131231468, 4);
        viewIdMap.put(2131232216, 5);
        viewIdMap.put(2131231080, 6);
        viewIdMap.put(2131231082, 7);
        viewIdMap.put(2131231083, 8);
        viewIdMap.put(2131231081, 9);
        viewIdMap.put(2131231574, 10);
        viewIdMap.put(2131231467, 11);
        viewIdMap.put(2131231777, 12);
        viewIdMap.put(2131231195, 13);
        viewIdMap.put(2131231987, 14);
        viewIdMap.put(2131231855, 15);
        viewIdMap.put(2131231986, 16);
        viewIdMap.put(2131231336, 17);
        viewIdMap.put(2131232271, 18);
        viewIdMap.put(2131232270, 19);
        viewIdMap.put(2131231171, 20);
        viewIdMap.put(2131232002, 21);
        viewIdMap.put(2131232205, 22);
        viewIdMap.put(2131231273, 23);
        viewIdMap.put(2131231938, 24);
        viewIdMap.put(2131231937, 25);
        viewIdMap.put(2131232257, 26);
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
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Outlines are applied only on a full rebind, since no variables exist.
        if ((flags & 1) != 0) {
            Boolean bool = Boolean.TRUE;
            // The same TRUE flag and null arguments apply rounding to both containers.
            BindingAdapters.applyRoundOutline(this.toolbarRow, bool, null, 0);
            BindingAdapters.applyRoundOutline(this.micContainer, bool, null, 0);
        }
    }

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
            // Single full-rebind bit; execution clears it again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed fields, so no change can dirty this binding.
        return false;
    }
}
