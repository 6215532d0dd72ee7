/*
 * Abstract binding for a settings row. It holds a group container, an item container and title and
 * summary text, all stored as passed, plus a click listener field. setClickHandler is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsTextItemBinding extends ViewDataBinding {

    /**
     * Plain field; assigning it directly triggers no rebind.
     */
    public View.OnClickListener clickListener;

    public final SeslLinearLayoutCompat groupContainer;

    public final ConstraintLayout itemContainer;

    public final TextView optionTitle;

    public final TextView optionSummary;

    public SettingsTextItemBinding(DataBindingComponent bindingComponent,
                            View view,
                            SeslLinearLayoutCompat groupContainer,
                            ConstraintLayout itemContainer,
                            TextView optionTitle,
                            TextView optionSummary) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.groupContainer = groupContainer;
        this.itemContainer = itemContainer;
        this.optionTitle = optionTitle;
        this.optionSummary = optionSummary;
    }

    public abstract void setClickHandler(View.OnClickListener onClickListener);

}
