/*
 * Abstract data-binding base for a page with a title, a list inside a nested scroll view and a
 * progress bar. The constructor stores these four views in public final fields and passes
 * BINDING_ID to the superclass. No bound variables or rebind logic are declared here, so a
 * subclass must supply them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressListBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;

    public final AppCompatTextView title;
    public final RecyclerView list;
    public final NestedScrollView scrollView;
    public final SeslProgressBar progressBar;

    public AbstractProgressListBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView title, RecyclerView list, NestedScrollView scrollView, SeslProgressBar progressBar) {
        super(BINDING_ID, root, bindingComponent);
        this.title = title;
        this.list = list;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
    }
}
