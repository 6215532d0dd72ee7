/*
 * Holds view references for a layout made of a toolbar, a check box, a title text and an
 * accessibility-aware container. Subclasses supply the views and any binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBinding extends ViewDataBinding {
    public final CustomAccessibilityLinearLayout accessibilityLayout;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView titleView;

    public final Toolbar toolbarView;

    /**
     * Passes 0 as the first argument to the parent, as the other bindings without included rows
     * do. The remaining arguments are stored one-to-one in the final fields.
     */
    public BaseCheckBinding(DataBindingComponent bindingComponent, View view, Toolbar toolbar, AppCompatCheckBox appCompatCheckBox, CustomAccessibilityLinearLayout customAccessibilityLinearLayout, TextView textView) {
        super(0, view, bindingComponent);

        this.toolbarView = toolbar;
        this.selectCheckBox = appCompatCheckBox;
        this.accessibilityLayout = customAccessibilityLinearLayout;
        this.titleView = textView;
    }
}
