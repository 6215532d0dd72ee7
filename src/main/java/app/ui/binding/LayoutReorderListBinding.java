/*
 * Abstract binding for a reorderable list page: a root container, a RecyclerView, an empty-state
 * text, a divider and a nested scroll view, stored as passed. ListBinding in this package extends
 * it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutReorderListBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;

    public final ConstraintLayout root;

    public final RecyclerView list;

    public final AppCompatTextView emptyView;

    public final View divider;

    public final NestedScrollView scroll;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutReorderListBinding(DataBindingComponent bindingComponent,
                            View view,
                            ConstraintLayout root,
                            RecyclerView list,
                            AppCompatTextView emptyView,
                            View divider,
                            NestedScrollView scroll) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.root = root;
        this.list = list;
        this.emptyView = emptyView;
        this.divider = divider;
        this.scroll = scroll;
    }

}
