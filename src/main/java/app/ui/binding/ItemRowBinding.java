/*
 * Abstract row binding for a place entry. It holds title and subtitle text, a remove button, a
 * selection checkbox, the root and a divider, plus a PlaceItem for a subclass to bind. It declares
 * no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.geofencing.PlaceItem;

public abstract class ItemRowBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    /**
     * Plain field; assigning it triggers no rebind by itself.
     */
    public PlaceItem itemModel;

    public final AppCompatTextView placeTitle;

    public final AppCompatImageButton btnRemove;

    public final AppCompatCheckBox chkSelect;

    public final ConstraintLayout root;

    public final View divider;

    public final AppCompatTextView placeSubtitle;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemRowBinding(DataBindingComponent bindingComponent,
                   View view,
                   AppCompatTextView placeTitle,
                   AppCompatImageButton btnRemove,
                   AppCompatCheckBox chkSelect,
                   ConstraintLayout root,
                   View divider,
                   AppCompatTextView placeSubtitle) {
        // Passes 0 observable local fields to the superclass.
        super(0, view, bindingComponent);
        this.placeTitle = placeTitle;
        this.btnRemove = btnRemove;
        this.chkSelect = chkSelect;
        this.root = root;
        this.divider = divider;
        this.placeSubtitle = placeSubtitle;
    }

}
