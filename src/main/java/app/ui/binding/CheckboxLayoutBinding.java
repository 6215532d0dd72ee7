/*
 * Holds the views of a checkbox row together with the title, description and checked values that
 * the subclass pushes into them in executeBindings. The view fields are final and set once by the
 * constructor. The three value fields are public and mutable, and they stay null until a caller
 * assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatCheckBox checkBox;
    /**
     * Boxed value, so it may be null; executeBindings turns null into false.
     */
    public Boolean checked;
    public final ConstraintLayout container;
    public String description;
    public final TextView label;
    public final AppCompatTextView subtitle;
    public String title;

    /**
     * Each view argument is stored in the field named after its role. The checkbox is never read
     * by the bindings shown.
     */
    public CheckboxLayoutBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, TextView textView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout) {
        super(0, view, bindingComponent);
        this.checkBox = appCompatCheckBox;
        this.label = textView;
        this.subtitle = appCompatTextView;
        this.container = constraintLayout;
    }
}
