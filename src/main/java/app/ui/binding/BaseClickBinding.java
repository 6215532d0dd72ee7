package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The app's base binding of a clickable settings row with a primary and a secondary text (the class
 * the data-binding compiler generates for the layout; ClickableRowBinding is its implementation):
 * the row's views and its click-handler variable.
 */
public abstract class BaseClickBinding extends ViewDataBinding {
    public final SeslLinearLayoutCompat containerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public View.OnClickListener clickListener;

    public BaseClickBinding(DataBindingComponent bindingComponent, View view, SeslLinearLayoutCompat containerLayout,
            ConstraintLayout contentLayout, TextView primaryText, TextView secondaryText) {
        super(0, view, bindingComponent);
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setClickHandler(View.OnClickListener listener);
}
