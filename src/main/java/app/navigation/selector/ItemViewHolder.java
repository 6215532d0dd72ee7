/*
 * Holds one row of the navigation-app selector list: the view binding whose root becomes the item
 * view, and the callback that NavigationSelectorAdapter wires to the row's click.
 */
package app.navigation.selector;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.preferences.PagerHolder;

import kotlin.jvm.functions.Function1;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultIndex;
    public final PagerHolder binding;
    public final Function1 onItemSelected;

    static {
        defaultIndex = 0;
    }

    public ItemViewHolder(PagerHolder binding, Function1 onItemSelected) {
        // The binding's root must be a ConstraintLayout; any other root type fails here with a
        // ClassCastException.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        this.onItemSelected = onItemSelected;
    }

}
