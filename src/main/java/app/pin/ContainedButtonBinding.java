/*
 * Holds the views of a contained-button layout: a button, the frame around it and a progress bar.
 * The constructor receives them already found, and concrete subclasses supply the binding logic.
 * The static inflate method is the entry point that builds an instance from the layout.
 */
package app.pin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainedButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton button;
    public final FrameLayout buttonContainer;
    public final SeslProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContainedButtonBinding(DataBindingComponent bindingComponent, View root, AppCompatButton button, FrameLayout layout, SeslProgressBar progressBar) {
        // Zero local fields, so this binding observes no child bindings or observables.
        super(0, root, bindingComponent);
        this.button = button;
        this.buttonContainer = layout;
        this.progressBar = progressBar;
    }

    /** Inflates find_body_contained_button through the app's binder mapper. */
    public static ContainedButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.find.R.layout.find_body_contained_button, root, attachToRoot, null);
    }
}
