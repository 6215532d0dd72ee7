package app.pin;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SeslProgressBar;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class ContainedButtonBinding extends BindingInflater {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton button;
    public final FrameLayout layout;
    public final SeslProgressBar progressBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public ContainedButtonBinding(BindingComponent bindingComponent, View root, AppCompatButton button, FrameLayout layout, SeslProgressBar progressBar) {
        // Passes 0 as the first argument, while the layouts holding child item bindings pass one
        // per child.
        super(0, root, bindingComponent);
        this.button = button;
        this.layout = layout;
        this.progressBar = progressBar;
    }

}
