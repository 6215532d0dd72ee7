/*
 * Holds the views of a list screen: a root layout, a recycler list inside a nested scroll
 * container, a divider, a floating bottom area with divider buttons, and one included item
 * binding. ListDividerBindingImpl fills these fields from the inflated tree. The one passed to
 * ViewDataBinding reserves local field id 0, which ListDividerBindingImpl.onFieldChange handles.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListDividerBinding extends ViewDataBinding {

    public final ConstraintLayout mRootLayout;
    public final RecyclerView mRecyclerList;
    public final DividerButtonLayout mDividerButtons;
    public final View mDividerView;
    public final FloatingBottomLayout mBottomLayout;
    public final NestedScrollView mScrollContainer;
    /**
     * A nested binding, not a view. ListDividerBindingImpl passes invalidation, execution and the
     * lifecycle owner on to it.
     */
    public final BaseCheckBinding mListItem;


    public ListDividerBinding(DataBindingComponent obj, View view,
                                 ConstraintLayout rootLayout,
                                 RecyclerView recyclerList,
                                 DividerButtonLayout dividerButtons,
                                 View dividerView,
                                 FloatingBottomLayout bottomLayout,
                                 NestedScrollView scrollContainer,
                                 BaseCheckBinding listItem) {
        // Exactly one local field id is reserved, matching the single id that onFieldChange
        // accepts.
        super(1, view, obj);
        this.mRootLayout = rootLayout;
        this.mRecyclerList = recyclerList;
        this.mDividerButtons = dividerButtons;
        this.mDividerView = dividerView;
        this.mBottomLayout = bottomLayout;
        this.mScrollContainer = scrollContainer;
        this.mListItem = listItem;
    }

    public static final int sFlagBase = 0;
}
