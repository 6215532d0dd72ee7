package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.find.prefs.NearbyRepository;

/**
 * Base for the scrolling page; footer is typed as NearbyRepository and stored as passed.
 */
public abstract class BaseScrollBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final FrameLayout ui;

    public final ScrollView includeV35;

    public final SearchNearbyInnerBinding placeV35;

    public final NearbyRepository footer;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseScrollBinding(DataBindingComponent bindingComponent,
                             View view,
                             FrameLayout ui,
                             ScrollView includeV35,
                             SearchNearbyInnerBinding placeV35,
                             NearbyRepository footer) {
        // Zero observed fields; the included binding is kept only as a reference.
        super(0, view, bindingComponent);
        this.ui = ui;
        this.includeV35 = includeV35;
        this.placeV35 = placeV35;
        this.footer = footer;
    }

}
