/*
 * Abstract data-binding base for a list page with a main RecyclerView, a secondary RecyclerView, a
 * scroll view and an empty-state text view. AbstractListPageBindingImpl in this document extends
 * it and styles both lists on a full rebind. Here the constructor only stores the four views in
 * public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListPageBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final RecyclerView secondaryList;
    public final AppCompatTextView emptyText;

    public AbstractListPageBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView, NestedScrollView scrollView, RecyclerView secondaryList, AppCompatTextView emptyText) {
        super(BINDING_ID, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.secondaryList = secondaryList;
        this.emptyText = emptyText;
    }
}
