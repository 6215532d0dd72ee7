/*
 * Abstract data-binding base that holds the views of a page with an app bar, a coordinator, a
 * header, a footer, a list and a scroll view, plus two nested toolbar objects. Each reference
 * arrives through the constructor and is kept in a public final field. Subclasses and callers read
 * the fields directly, and none of them can be replaced after construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractAppBarPageBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final AppBarLayout appBar;
    public final CollapsingToolbarBinding toolbar;
    public final ConstraintLayout container;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout header;
    public final FloatingToolbarBinding bottomBar;
    public final ConstraintLayout footer;
    public final RecyclerView list;
    public final NestedScrollView scrollView;

    public AbstractAppBarPageBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBar, CollapsingToolbarBinding toolbar, ConstraintLayout container, CoordinatorLayout coordinator, ConstraintLayout header, FloatingToolbarBinding bottomBar, ConstraintLayout footer, RecyclerView list, NestedScrollView scrollView) {
        // Unlike the sibling bases that pass BINDING_ID, this one hands the literal 2 to the
        // superclass as its first argument.
        super(2, root, bindingComponent);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.container = container;
        this.coordinator = coordinator;
        this.header = header;
        this.bottomBar = bottomBar;
        this.footer = footer;
        this.list = list;
        this.scrollView = scrollView;
    }
}
