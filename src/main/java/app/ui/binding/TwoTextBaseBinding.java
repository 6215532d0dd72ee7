package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Holds two text views; no observed fields.
 */
public abstract class TwoTextBaseBinding extends BindingInflater {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBaseBinding(BindingComponent bindingComponent, View view, TextView primaryText, TextView secondaryText) {
        super(0, view, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
