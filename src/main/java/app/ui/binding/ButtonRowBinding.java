package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract row with up to three buttons, a label, a progress bar and a divider.
 */
public abstract class ButtonRowBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final View divider;
    public final AppCompatTextView label;
    public final SeslProgressBar progress;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;

    static {
        NO_FLAGS = 0;
    }

    public ButtonRowBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, SeslProgressBar seslProgressBar, AppCompatButton appCompatButton3, AppCompatTextView appCompatTextView, View view2) {
        // Constructor argument order is primary, secondary, progress, tertiary; callers must match
        // it.
        super(0, view, bindingComponent);
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.progress = seslProgressBar;
        this.tertiaryButton = appCompatButton3;
        this.label = appCompatTextView;
        this.divider = view2;
    }
}
