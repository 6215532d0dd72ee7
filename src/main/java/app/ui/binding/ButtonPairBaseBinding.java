/*
 * Holds the buttons, progress bars and texts of a two-button layout bound to NotificationUiData,
 * for a concrete binding subclass to fill in. The subclass passes the views to the constructor,
 * which keeps them in final fields. The subclass reads viewModel when it rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.device.ui.NotificationUiData;

public abstract class ButtonPairBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton primaryButton;
    public final SeslProgressBar primaryProgress;
    public final AppCompatTextView statusText;
    public final AppCompatButton secondaryButton;
    public final AppCompatTextView secondaryText;
    public final SeslProgressBar secondaryProgress;
    public final AppCompatTextView footerText;
    /**
     * Starts null, and nothing in this class sets it.
     */
    public NotificationUiData viewModel;

    public ButtonPairBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatButton primaryButton, SeslProgressBar primaryProgress, AppCompatTextView statusText,AppCompatButton secondaryButton, AppCompatTextView secondaryText, SeslProgressBar secondaryProgress, AppCompatTextView footerText) {
        // The leading 0 reserves no observed-field slots, so no observable value is tracked
        // through this base.
        super(0, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.primaryProgress = primaryProgress;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
        this.secondaryText = secondaryText;
        this.secondaryProgress = secondaryProgress;
        this.footerText = footerText;
    }
}
