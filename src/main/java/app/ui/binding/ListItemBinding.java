/*
 * Abstract binding for a list row with a ripple frame, an item layout and a title text. mItem and
 * mListener are plain public fields, so assigning them does not mark the binding dirty;
 * ListItemBindingImpl reads them when it binds and when the row is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import syvotor.SyvoTorListItem;
import syvotor.ItemsAdapter;

public abstract class ListItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final FrameLayout rippleBackground;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView titleText;
    public SyvoTorListItem mItem;
    public ItemsAdapter mListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(0, view, bindingComponent);
        this.rippleBackground = frameLayout;
        this.itemLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }
}
