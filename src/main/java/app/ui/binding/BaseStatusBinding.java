/*
 * Abstract binding for a status block: a root container, a divider, and title and subtitle text,
 * all stored as passed. It declares no variables or observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStatusBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout root;

    public final View divider;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseStatusBinding(DataBindingComponent bindingComponent,
                             View view,
                             ConstraintLayout root,
                             View divider,
                             AppCompatTextView title,
                             AppCompatTextView subtitle) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.root = root;
        this.divider = divider;
        this.title = title;
        this.subtitle = subtitle;
    }

}
