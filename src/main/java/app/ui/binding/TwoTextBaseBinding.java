/*
 * Abstract holder for a layout with a primary and a secondary TextView, stored in final fields for
 * a subclass, with no observable fields tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TwoTextBaseBinding(DataBindingComponent bindingComponent, View view, TextView primaryText, TextView secondaryText) {
        super(0, view, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
