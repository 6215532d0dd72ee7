/*
 * Holds a RelativeLayout container with title and subtitle text views, and a ClickCallback
 * variable that a subclass attaches to the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.listener.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowBinding extends ViewDataBinding {
    /**
     * Mutable and not final, so a subclass reads its current value during each bindings pass.
     */
    public ClickCallback viewModelBinding;
    public final RelativeLayout container;
    public final TextView subtitle;
    public final TextView title;

    /**
     * The first TextView becomes title and the second becomes subtitle.
     */
    public RelativeRowBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.container = relativeLayout;
        this.title = textView;
        this.subtitle = textView2;
    }
}
