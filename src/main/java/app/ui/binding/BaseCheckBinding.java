package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Shared view fields for a toolbar plus a checkable titled row.
 */
public abstract class BaseCheckBinding extends BindingInflater {
    public final CustomAccessibilityLinearLayout accessibilityLayout;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView titleView;

    public final Toolbar toolbarView;

    public BaseCheckBinding(BindingComponent bindingComponent, View view, Toolbar toolbar, AppCompatCheckBox appCompatCheckBox, CustomAccessibilityLinearLayout customAccessibilityLinearLayout, TextView textView) {
        // No observed fields, so nothing here reacts to field changes.
        super(0, view, bindingComponent);

        this.toolbarView = toolbar;
        this.selectCheckBox = appCompatCheckBox;
        this.accessibilityLayout = customAccessibilityLinearLayout;
        this.titleView = textView;
    }
}
