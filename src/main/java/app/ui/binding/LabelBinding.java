package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.devicedetail.ViewClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Label binding with one observable slot and a click listener that the subclass applies to the
 * container.
 */
public abstract class LabelBinding extends ViewDataBinding {
    public ViewClickListener clickListener;
    public final ConstraintLayout container;
    public final TextView label;

    public LabelBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        // One observable field; the subclass registers slot 0 and receives its changes in
        // onFieldChange.
        super(1, view, bindingComponent);
        this.container = constraintLayout;
        this.label = textView;
    }
}
