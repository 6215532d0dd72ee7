/*
 * Holds the views of a progress screen: two constraint layouts, a progress bar, a status text,
 * three plain views and two included bindings for buttons and an info card. Subclasses supply the
 * views and do any binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {
    public static final int defaultTagId;
    public final View clickGuard;
    public final ButtonsLayoutBaseBinding buttonBinding;
    public final InfoCardBinding descriptionBinding;
    public final ConstraintLayout contentLayout;
    public final View emptyView;
    public final SeslProgressBar loadingBar;
    public final AppCompatTextView statusText;
    public final View retryView;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter named headerBinding is stored as buttonBinding and footerBinding as
     * descriptionBinding; the first constraint layout is the root and the second the content
     * layout.
     */
    public BaseProgressBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, View view2, ButtonsLayoutBaseBinding headerBinding, InfoCardBinding footerBinding, ConstraintLayout constraintLayout2, View view3, SeslProgressBar seslProgressBar, AppCompatTextView appCompatTextView, View view4) {
        // The leading 2 differs from the 0 that the frame and form bases here pass.
        super(2, view, bindingComponent);
        this.rootLayout = constraintLayout;
        this.clickGuard = view2;
        this.buttonBinding = headerBinding;
        this.descriptionBinding = footerBinding;
        this.contentLayout = constraintLayout2;
        this.emptyView = view3;
        this.loadingBar = seslProgressBar;
        this.statusText = appCompatTextView;
        this.retryView = view4;
    }

    static {
        defaultTagId = 0;
    }
}
