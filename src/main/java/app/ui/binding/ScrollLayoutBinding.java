package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import support.CoroutineDispatchers;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scroll layout. mapHolder is supplied by the caller and is not created here.
 */
public abstract class ScrollLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    /**
     * The map controller instance handed in at construction time.
     */
    public final MapSheetController mapHolder;
    public final CoroutineDispatchers dispatchers;
    public final LinearLayout header;
    public final TextView label;
    public final FrameLayout mapContainer;
    public final ScrollView scrollView;

    public ScrollLayoutBinding(DataBindingComponent bindingComponent, View view, MapSheetController mapSheetController, CoroutineDispatchers coroutineDispatchers, LinearLayout linearLayout, TextView textView, FrameLayout frameLayout, ScrollView scrollView) {
        super(0, view, bindingComponent);
        this.mapHolder = mapSheetController;
        this.dispatchers = coroutineDispatchers;
        this.header = linearLayout;
        this.label = textView;
        this.mapContainer = frameLayout;
        this.scrollView = scrollView;
    }
}
