/*
 * Holds the views of a ring action layout and two variables: a Boolean checked state and an
 * ItemRingDialogViewModel. The layout has an action button, a Lottie animation, a progress bar, an
 * icon and five text views. Unlike the other abstract bindings here, it tells the superclass to
 * reserve one local observable field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.android.app.find.ui.widget.RingActionButton;

import app.find.items.ItemRingDialogViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RingActionBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    /**
     * Boxed Boolean, so it can be null until a value is bound.
     */
    public Boolean checked;
    public final RingActionButton actionButton;
    public final LottieAnimationView animation;
    public final AppCompatTextView caption;
    public final AppCompatTextView detail;
    public final AppCompatTextView footer;
    public final AppCompatImageView icon;
    public final SeslProgressBar progress;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    public ItemRingDialogViewModel viewModel;

    static {
        NO_FLAGS = 0;
    }

    public RingActionBinding(DataBindingComponent bindingComponent, View view, RingActionButton ringActionButton, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView, LottieAnimationView lottieAnimationView, SeslProgressBar seslProgressBar, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        // The 1 reserves a single observable field slot.
        super(1, view, bindingComponent);
        // Order is actionButton, title, subtitle, icon, animation, progress, caption, detail,
        // footer, and callers must pass the views in that sequence.
        this.actionButton = ringActionButton;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.icon = appCompatImageView;
        this.animation = lottieAnimationView;
        this.progress = seslProgressBar;
        this.caption = appCompatTextView3;
        this.detail = appCompatTextView4;
        this.footer = appCompatTextView5;
    }
}
