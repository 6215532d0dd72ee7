/*
 * Abstract data-binding base for a page made of a nested scroll view and a switch bar.
 * SwitchPageBinding in this document extends it and supplies both views by slot index. Here the
 * constructor only stores them in public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSwitchPageBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final NestedScrollView scrollView;
    public final SeslSwitchBar switchBar;

    public AbstractSwitchPageBinding(DataBindingComponent bindingComponent, View root, NestedScrollView scrollView, SeslSwitchBar switchBar) {
        super(BINDING_ID, root, bindingComponent);
        this.scrollView = scrollView;
        this.switchBar = switchBar;
    }
}
