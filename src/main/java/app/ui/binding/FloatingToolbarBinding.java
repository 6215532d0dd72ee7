package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * View holder for a floating toolbar layout with two views.
 */
public abstract class FloatingToolbarBinding extends BindingInflater {

    public final FloatingToolbarLayout mFloatingBar;
    public final Toolbar mToolbar;


    public FloatingToolbarBinding(BindingComponent obj, View view,
                                     FloatingToolbarLayout floatingBar,
                                     Toolbar toolbar) {
        // Passes 0, so no local fields are observed.
        super(0, view, obj);
        this.mFloatingBar = floatingBar;
        this.mToolbar = toolbar;
    }
}
