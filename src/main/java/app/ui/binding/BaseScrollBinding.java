/*
 * Abstract binding for a scrolling page: a frame container, a scroll view, and two nested bindings
 * for content and status. It has no variables and no observable fields; concrete subclasses supply
 * invalidation and binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.SearchNearbyContentBinding;
import bindings.SearchNearbyStatusBinding;

/**
 * Base for the scrolling page; the included content and footer views are stored as passed.
 */
public abstract class BaseScrollBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FrameLayout ui;

    public final ScrollView includeV35;

    /**
     * Receives the constructor's placeV35 argument, so the parameter and field names differ.
     */
    public final SearchNearbyContentBinding includedBinding;

    /**
     * Receives the constructor's footer argument.
     */
    public final SearchNearbyStatusBinding footerBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseScrollBinding(DataBindingComponent bindingComponent,
                             View view,
                             FrameLayout ui,
                             ScrollView includeV35,
                             SearchNearbyContentBinding placeV35,
                             SearchNearbyStatusBinding footer) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.ui = ui;
        this.includeV35 = includeV35;
        this.includedBinding = placeV35;
        this.footerBinding = footer;
    }

}
