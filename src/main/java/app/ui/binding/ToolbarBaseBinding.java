/*
 * Abstract holder that keeps a layout's toolbar in a final field for a subclass to bind and tracks
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final Toolbar toolbar;

    public ToolbarBaseBinding(DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.toolbar = toolbar;
    }
}
