/*
 * Holds a panel's ConstraintLayout container, its title text and its RecyclerView list, and
 * registers no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPanelBaseBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final ConstraintLayout container;
    public final RecyclerView list;
    public final AppCompatTextView title;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Argument order is container, then title, then list, and each is stored in the field of the
     * same role.
     */
    public RecyclerPanelBaseBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.container = constraintLayout;
        this.title = appCompatTextView;
        this.list = recyclerView;
    }
}
