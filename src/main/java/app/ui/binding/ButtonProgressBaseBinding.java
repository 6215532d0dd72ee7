/*
 * Holds typed references to the views of a layout with two buttons, a progress bar, a caption and
 * two dividers, each fixed at construction. The constructor takes the views already resolved and
 * hands the root view and binding component to ViewDataBinding, which keeps the rebinding
 * machinery.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBaseBinding extends ViewDataBinding {
    /**
     * The integer passed first to the ViewDataBinding constructor; it stays 0 here, and the
     * subclass's onFieldChange returns false, so no fields are observed.
     */
    public static final int rootId = 0;
    public final AppCompatTextView caption;
    public final View divider;
    public final View footerDivider;
    public final AppCompatButton primaryButton;
    public final SeslProgressBar progressBar;
    public final AppCompatButton secondaryButton;

    /**
     * Arguments are positional: the two buttons come first, then the divider, progress bar,
     * caption and footer divider, so callers must keep this order.
     */
    public ButtonProgressBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatButton primaryButton, AppCompatButton secondaryButton, View divider, SeslProgressBar progressBar, AppCompatTextView caption, View footerDivider) {
        super(rootId, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.progressBar = progressBar;
        this.caption = caption;
        this.footerDivider = footerDivider;
    }
}
