/*
 * Holds a title, an icon, a summary and their ConstraintLayout container for a single row, and
 * registers no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView summary;
    public final TextView title;

    /**
     * Positional mapping: the first TextView becomes title, and the second, last in the list,
     * becomes summary.
     */
    public ImageTextRowBinding(DataBindingComponent bindingComponent, View view, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView2) {
        super(0, view, bindingComponent);
        this.title = textView;
        this.icon = imageView;
        this.container = constraintLayout;
        this.summary = textView2;
    }
}
