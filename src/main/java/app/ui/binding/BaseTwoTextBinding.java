/*
 * Holds a content layout and two text views for a two-line text layout. ScaledTextBinding fills
 * these from its mapped views and resizes the second text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoTextBinding extends ViewDataBinding {
    public static final int zeroValue = 0;
    public final LinearLayout contentLayout;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;

    /**
     * The fields are stored in argument order: the layout first, then the first and second text
     * views.
     */
    public BaseTwoTextBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(0, view, bindingComponent);
        this.contentLayout = linearLayout;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }
}
