package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;
import syvotor.ItemModel2;
import syvotor.ItemsAdapter;

/**
 * Base binding for a single list row; mItem supplies the title and mListener receives the row
 * click.
 */
public abstract class ListItemBinding extends BindingInflater {

    public static final int DEFAULT_VALUE;
    public final FrameLayout rippleBackground;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView titleText;
    public ItemModel2 mItem;
    public ItemsAdapter mListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListItemBinding(BindingComponent bindingComponent, View view, FrameLayout frameLayout, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        super(0, view, bindingComponent);
        this.rippleBackground = frameLayout;
        this.itemLayout = constraintLayout;
        this.titleText = appCompatTextView;
    }
}
