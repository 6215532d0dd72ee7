package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;

/**
 * Abstract row with an icon, a title and a summary in a constraint container.
 */
public abstract class ImageTextRowBinding extends BindingInflater {
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TextView summary;
    public final TextView title;

    public ImageTextRowBinding(BindingComponent bindingComponent, View view, TextView textView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView2) {
        // No observable fields, so any change needs an explicit rebind.
        super(0, view, bindingComponent);
        this.title = textView;
        this.icon = imageView;
        this.container = constraintLayout;
        this.summary = textView2;
    }
}
