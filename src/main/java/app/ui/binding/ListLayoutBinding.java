/*
 * Holds a list screen: a recycler view, a progress bar, a nested empty-state label binding, a
 * container and a nested scroll view. It also holds a boxed loading value. The view fields are
 * final and set once by the constructor, while loading stays null until assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

public abstract class ListLayoutBinding extends BindingInflater {
    public static final int NO_ID = 0;
    public final LinearLayoutCompat container;
    /**
     * A nested binding rather than a view, so it has its own binding lifecycle.
     */
    public final LabelBinding emptyState;
    public final RecyclerView list;
    public Boolean loading;
    public final SeslProgressBar progressBar;
    public final NestedScrollView scrollView;

    public ListLayoutBinding(BindingComponent bindingComponent, View view, RecyclerView recyclerView, SeslProgressBar seslProgressBar, LabelBinding labelBinding, LinearLayoutCompat linearLayoutCompat, NestedScrollView nestedScrollView) {
        // Passes 1 where the other ViewDataBinding-based classes here pass 0, and it extends
        // BindingInflater rather than ViewDataBinding.
        super(1, view, bindingComponent);
        this.list = recyclerView;
        this.progressBar = seslProgressBar;
        this.emptyState = labelBinding;
        this.container = linearLayoutCompat;
        this.scrollView = nestedScrollView;
    }
}
