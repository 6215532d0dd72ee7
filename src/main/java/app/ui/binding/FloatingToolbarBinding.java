/*
 * Holds references to a floating toolbar container and the toolbar inside it. FindButtonsBinding's
 * sibling FloatingToolbarBindingImpl supplies both views, and the zero passed to ViewDataBinding
 * means no data fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FloatingToolbarBinding extends ViewDataBinding {

    public final FloatingToolbarLayout mFloatingBar;
    public final Toolbar mToolbar;


    public FloatingToolbarBinding(DataBindingComponent obj, View view,
                                     FloatingToolbarLayout floatingBar,
                                     Toolbar toolbar) {
        super(0, view, obj);
        this.mFloatingBar = floatingBar;
        this.mToolbar = toolbar;
    }
}
