/*
 * Holds typed references to the views of a screen with a switch bar: a title text, a progress bar,
 * a list, a scroll view, the switch bar and a toolbar, all fixed at construction. Rebinding is
 * left to ViewDataBinding and a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBarBaseBinding extends ViewDataBinding {
    /**
     * Passed to the base constructor; 0 is the value used by the bases whose bindings observe no
     * fields.
     */
    public static final int rootId = 0;
    public final SeslProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final SeslSwitchBar switchBar;
    public final Toolbar toolbar;
    public final AppCompatTextView titleText;

    /**
     * Arguments are taken as title text, progress bar, recycler view, scroll view, switch bar and
     * toolbar; each type appears once, so the compiler rejects a swapped order.
     */
    public SwitchBarBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView appCompatTextView, SeslProgressBar seslProgressBar, RecyclerView recyclerView2, NestedScrollView nestedScrollView, SeslSwitchBar seslSwitchBar, Toolbar toolbar2) {
        super(rootId, view, bindingComponent);
        this.titleText = appCompatTextView;
        this.progressBar = seslProgressBar;
        this.recyclerView = recyclerView2;
        this.scrollView = nestedScrollView;
        this.switchBar = seslSwitchBar;
        this.toolbar = toolbar2;
    }
}
