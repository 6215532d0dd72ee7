/*
 * Abstract holder for a settings sub-screen with a scroll view and three included row bindings,
 * two BaseClickBinding rows and one text item, kept in final fields for a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SubSettingsBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final BaseClickBinding firstRow;
    public final NestedScrollView scrollView;
    public final BaseClickBinding secondRow;
    public final SettingsListTextviewItemBinding textItem;

    public SubSettingsBaseBinding(DataBindingComponent bindingComponent, View view, BaseClickBinding firstRow, NestedScrollView scrollView,
                                  BaseClickBinding secondRow, SettingsListTextviewItemBinding textItem) {
        // 3 matches the local field ids 0 to 2 that the subclass's onFieldChange maps to the three
        // rows.
        super(3, view, bindingComponent);
        this.firstRow = firstRow;
        this.scrollView = scrollView;
        this.secondRow = secondRow;
        this.textItem = textItem;
    }
}
