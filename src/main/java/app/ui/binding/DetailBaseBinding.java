/*
 * Abstract view holder for a detail row layout: the constructor keeps eight views (title,
 * subtitle, caption, divider, image, arrow and two icons) in final fields, and a subclass binds
 * the mutable viewModel into them. The 0 passed to the superclass means no observable fields are
 * tracked, as in the other base bindings here.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.obtazo.ui.MarkerPopupListItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {
    public static final int ZERO_INDEX = 0;

    public final AppCompatTextView title;
    public final View divider;
    public final AppCompatImageView image;
    public final AppCompatImageView arrow;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView endIcon;
    public final AppCompatTextView caption;

    /**
     * Not assigned here; it stays null until a subclass or caller sets it.
     */
    public MarkerPopupListItem viewModel;

    public DetailBaseBinding(DataBindingComponent bindingComponent, View view, AppCompatTextView title, View divider,
                             AppCompatImageView image, AppCompatImageView arrow, AppCompatTextView subtitle,
                             AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatTextView caption) {
        super(0, view, bindingComponent);
        this.title = title;
        this.divider = divider;
        this.image = image;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.caption = caption;
    }
}
