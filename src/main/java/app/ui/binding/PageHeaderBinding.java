/*
 * Holds a header label and its ConstraintLayout container, and registers no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PageHeaderBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final ConstraintLayout container;
    public final AppCompatTextView label;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Unlike its siblings, this constructor takes the root view first and the DataBindingComponent
     * last.
     */
    public PageHeaderBinding(View view, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, DataBindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.container = constraintLayout;
        this.label = appCompatTextView;
    }
}
