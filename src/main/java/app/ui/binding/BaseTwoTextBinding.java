package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Shared fields for layouts with one container and two text views.
 */
public abstract class BaseTwoTextBinding extends BindingInflater {
    public static final int zeroValue = 0;
    public final LinearLayout contentLayout;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    public BaseTwoTextBinding(BindingComponent bindingComponent, View view, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // No observed fields, so subclasses return false from onFieldChange.
        super(0, view, bindingComponent);
        this.contentLayout = linearLayout;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }
}
