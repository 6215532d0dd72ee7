/*
 * Abstract binding that keeps final references to the views of a card item, assigned once from the
 * constructor, for subclasses that implement the binding passes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

public abstract class BaseCardItemBinding extends androidx.databinding.ViewDataBinding {


    public final CardView card;


    public final TextView text;
    public final RecyclerView recyclerView;

    public final ImageView image;

    public final ImageButton button;


    public final ImageButton secondaryButton;

    public final CustomAccessibilityLinearLayout accessibleLayout;

    public final CustomAccessibilityLinearLayout secondaryAccessibleLayout;

    /**
     * The parameter order differs from the field order: image comes before text, and the secondary
     * button and secondary layout come last. Subclasses must pass views in this parameter order,
     * or views land in the wrong fields.
     */
    public BaseCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CardView card, ImageView image, TextView text, RecyclerView recyclerView, ImageButton button, CustomAccessibilityLinearLayout accessibleLayout, ImageButton secondaryButton, CustomAccessibilityLinearLayout secondaryAccessibleLayout) {
        super(0, root, bindingComponent);
        this.card = card;
        this.image = image;
        this.text = text;
        this.recyclerView = recyclerView;
        this.button = button;
        this.accessibleLayout = accessibleLayout;
        this.secondaryButton = secondaryButton;
        this.secondaryAccessibleLayout = secondaryAccessibleLayout;
    }
}
