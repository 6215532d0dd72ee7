/*
 * Holds the views of an information card: an outer container, the card layout, a title and a link
 * text view, each set once from the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.ui.widget.LinkTextView;

public abstract class InfoCardBinding extends ViewDataBinding {
    public final ConstraintLayout card;
    public final ConstraintLayout container;
    public final LinkTextView linkText;
    public final AppCompatTextView titleText;

    /**
     * The first constraint layout becomes container and the second becomes card. Swapping them at
     * a call site swaps the fields.
     */
    public InfoCardBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, LinkTextView linkTextView) {
        super(0, view, bindingComponent);
        this.container = constraintLayout;
        this.card = constraintLayout2;
        this.titleText = appCompatTextView;
        this.linkText = linkTextView;
    }
}
