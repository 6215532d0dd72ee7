/*
 * Declares the views of the voice-search screen as final fields: layout containers, title and
 * status texts, an input field and row, a microphone container with its icon and button, a scroll
 * area, a seek bar, a toolbar with its row, two dividers, two labels and a voice button. The
 * constructor stores each reference once and passes 0 observed fields to the base binding.
 * VoiceSearchScreenBinding adds the bind cycle, which touches only toolbarRow and micContainer.
 */
package app.ui.binding;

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

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.app.find.ui.widget.VoiceSearchButtonView;

public abstract class VoiceSearchBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Set to 0 in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout root;

    public final ConstraintLayout contentRoot;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * A plain View with the same type as bottomDivider, so the two are told apart only by
     * constructor position.
     */
    public final View dividerView;

    public final FloatingToolbarLayout floatingToolbar;

    public final AppCompatTextView hintText;

    public final TextInputEditText inputField;

    public final LinearLayout inputRow;

    public final ConstraintLayout micContainer;

    public final AppCompatImageView micIcon;

    public final AppCompatImageButton micButton;

    public final NestedScrollView scrollArea;

    /**
     * primaryLabel and secondaryLabel are the last two constructor arguments, in that order.
     */
    public final TextView primaryLabel;

    public final AppCompatTextView statusText;

    public final TextView secondaryLabel;

    public final Toolbar toolbar;

    public final LinearLayoutCompat toolbarRow;

    public final View bottomDivider;

    public final SeekBar volumeBar;

    public final VoiceSearchButtonView voiceButton;

    static
    {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes 21 views in an order that differs from the field order. The fifth view is dividerView
     * and the eighteenth is bottomDivider, both plain Views, so swapping same-typed arguments
     * still compiles but fills the wrong fields.
     */
    public VoiceSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout,
                              ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView,
                              AppCompatTextView appCompatTextView2, View view2, TextInputEditText textInputEditText,
                              LinearLayout linearLayout, LinearLayoutCompat linearLayoutCompat,
                              ConstraintLayout constraintLayout3, AppCompatImageView appCompatImageView,
                              AppCompatImageButton appCompatImageButton, AppCompatTextView appCompatTextView3,
                              NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView4, SeekBar seekBar,
                              FloatingToolbarLayout floatingToolbarLayout, Toolbar toolbar, View view3,
                              VoiceSearchButtonView voiceSearchButtonView, TextView textView, TextView textView2)
    {
        // 0 observed local fields; subclasses bind only fixed values.
        super(0, view, bindingComponent);
        this.root = constraintLayout;
        this.contentRoot = constraintLayout2;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.dividerView = view2;
        this.inputField = textInputEditText;
        this.inputRow = linearLayout;
        this.toolbarRow = linearLayoutCompat;
        this.micContainer = constraintLayout3;
        this.micIcon = appCompatImageView;
        this.micButton = appCompatImageButton;
        this.statusText = appCompatTextView3;
        this.scrollArea = nestedScrollView;
        this.hintText = appCompatTextView4;
        this.volumeBar = seekBar;
        this.floatingToolbar = floatingToolbarLayout;
        this.toolbar = toolbar;
        this.bottomDivider = view3;
        this.voiceButton = voiceSearchButtonView;
        this.primaryLabel = textView;
        this.secondaryLabel = textView2;
    };
};
