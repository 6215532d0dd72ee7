/*
 * Holds the views of a row with three buttons, a progress bar, a label and a divider, and
 * registers no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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

    /**
     * Each field is set from the parameter of the same name. The progress bar comes between the
     * secondary and tertiary buttons in the argument list, so callers must follow this order and
     * not the order in which the fields are declared.
     */
    public ButtonRowBinding(DataBindingComponent bindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, SeslProgressBar progress, AppCompatButton tertiaryButton, AppCompatTextView label, View divider) {
        super(0, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progress = progress;
        this.tertiaryButton = tertiaryButton;
        this.label = label;
        this.divider = divider;
    }
}
