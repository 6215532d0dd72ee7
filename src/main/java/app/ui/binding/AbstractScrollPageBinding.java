/*
 * Abstract data-binding base for a page with a scroll view and two frame layouts. It also holds a
 * content object and an empty-state object, whose types are binding classes. All five references
 * are set once through the constructor and kept in public final fields, and BINDING_ID is passed
 * to the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bindings.SearchNearbyFinderStatusBinding;
import bindings.SearchNearbyUwbFinderContentBinding;

public abstract class AbstractScrollPageBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final FrameLayout frame;
    public final ScrollView scrollView;
    /**
     * These two fields are typed as binding classes from another package, not as views.
     */
    public final SearchNearbyUwbFinderContentBinding content;
    public final SearchNearbyFinderStatusBinding emptyView;
    public final FrameLayout container;

    public AbstractScrollPageBinding(DataBindingComponent bindingComponent, View root, FrameLayout frame, ScrollView scrollView, SearchNearbyUwbFinderContentBinding content, SearchNearbyFinderStatusBinding emptyView, FrameLayout container) {
        super(BINDING_ID, root, bindingComponent);
        this.frame = frame;
        this.scrollView = scrollView;
        this.content = content;
        this.emptyView = emptyView;
        this.container = container;
    }
}
