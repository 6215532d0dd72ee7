/*
 * Holds the layout of a nearby-finder screen, with two included bindings plus a header, a hint
 * text, a button container and a scroll view. All fields are final and set once by the
 * constructor. The base class passes 0 as the leading argument to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bindings.SearchNearbyBleFinderContentBinding;
import bindings.SearchNearbyFinderStatusBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scroll layout. mapHolder and sheetState are the included content and status views.
 */
public abstract class ScrollLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * The included content view (circles and overlay).
     */
    public final SearchNearbyBleFinderContentBinding mapHolder;
    /**
     * The included status view.
     */
    public final SearchNearbyFinderStatusBinding sheetState;
    public final LinearLayout headerView;
    public final TextView hint;
    public final FrameLayout buttonsContainer;
    public final ScrollView scrollView;

    /**
     * The arguments named mapSheetController and coroutineDispatchers are the included content and
     * status bindings, which are stored in mapHolder and sheetState.
     */
    public ScrollLayoutBinding(DataBindingComponent bindingComponent, View view, SearchNearbyBleFinderContentBinding mapSheetController, SearchNearbyFinderStatusBinding coroutineDispatchers, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, ScrollView scrollView) {
        super(0, view, bindingComponent);
        this.mapHolder = mapSheetController;
        this.sheetState = coroutineDispatchers;
        this.headerView = linearLayout;
        this.hint = textView;
        this.buttonsContainer = frameLayout;
        this.scrollView = scrollView;
    }
}
