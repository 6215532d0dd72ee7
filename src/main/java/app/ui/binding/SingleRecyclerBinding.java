/*
 * Holds a single list view as a plain View, assigned once. SingleRecyclerFieldsBinding casts it to
 * RecyclerView when binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleRecyclerBinding extends ViewDataBinding {
    public final View recyclerView;

    public SingleRecyclerBinding(DataBindingComponent bindingComponent, View view, View recyclerView) {
        super(0, view, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
