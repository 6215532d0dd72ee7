package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Base holding the scroll view and switch bar of a switch page.
 */
public abstract class AbstractSwitchPageBinding extends BindingInflater {
    public static final int BINDING_ID = 0;

    public final NestedScrollView scrollView;
    public final SeslSwitchBar switchBar;

    public AbstractSwitchPageBinding(BindingComponent bindingComponent, View root, NestedScrollView scrollView, SeslSwitchBar switchBar) {
        // Passes 0 through BINDING_ID.
        super(BINDING_ID, root, bindingComponent);
        this.scrollView = scrollView;
        this.switchBar = switchBar;
    }
}
