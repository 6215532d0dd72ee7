/*
 * Holds one image view and four text views for a header layout, with no variables and no
 * observable fields. The zero passed to the superclass is the count of local observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarHeaderBinding extends ViewDataBinding {
    public static final int NO_FLAGS;
    public final AppCompatImageView avatar;
    public final AppCompatTextView badge;
    public final AppCompatTextView summary;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    static {
        NO_FLAGS = 0;
    }

    /**
     * The text views are assigned by position: the first becomes title, the second subtitle, the
     * third summary and the fourth badge. This order differs from the field declaration order, so
     * a caller must pass the views in this order.
     */
    public AvatarHeaderBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(0, view, bindingComponent);
        this.avatar = appCompatImageView;
        this.title = appCompatTextView;
        this.subtitle = appCompatTextView2;
        this.summary = appCompatTextView3;
        this.badge = appCompatTextView4;
    }
}
