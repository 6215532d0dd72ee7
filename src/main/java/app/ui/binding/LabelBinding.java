/*
 * Holds a container and a text label, plus a click listener that the subclass attaches to the
 * container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.devicedetail.ViewClickListener;
import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class LabelBinding extends BindingInflater {
    public ViewClickListener clickListener;
    public final ConstraintLayout container;
    public final TextView label;

    public LabelBinding(BindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, TextView textView) {
        // Passes 1 as the first base argument, where every other binding here passes 0.
        // LabelFieldsBinding is the one that registers and observes local field 0.
        super(1, view, bindingComponent);
        this.container = constraintLayout;
        this.label = textView;
    }
}
