package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Holds a toolbar only; with no observed fields the first super argument is 0.
 */
public abstract class ToolbarBaseBinding extends BindingInflater {
    public static final int ZERO_INDEX = 0;

    public final Toolbar toolbar;

    public ToolbarBaseBinding(BindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.toolbar = toolbar;
    }
}
