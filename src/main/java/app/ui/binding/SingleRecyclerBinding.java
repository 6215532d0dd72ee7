package app.ui.binding;

import android.view.View;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * The recycler field is typed as a plain View, so users cast it before calling list methods.
 */
public abstract class SingleRecyclerBinding extends BindingInflater {
    public final View recyclerView;

    public SingleRecyclerBinding(BindingComponent bindingComponent, View view, View view2) {
        super(0, view, bindingComponent);
        this.recyclerView = view2;
    }
}
