/*
 * Declares the views of an icon-and-text item and four bindable variables: icon, badge count,
 * title and summary. Subclasses must implement the abstract setters that store these values and
 * schedule their view updates.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
    public Drawable icon;
    public final ImageView badgeView;
    public Integer badgeCount;
    public final ImageView iconView;
    public String title;
    public final TextView titleView;
    public String summary;
    public final TextView summaryView;
    public final TextView detailView;
    public final TextView footerView;

    /**
     * The first image view becomes iconView and the last parameter becomes badgeView. The four
     * text views in between become title, summary, detail and footer, in that order.
     */
    public IconTextBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView2) {
        super(0, view, bindingComponent);
        this.iconView = imageView;
        this.titleView = textView;
        this.summaryView = textView2;
        this.detailView = textView3;
        this.footerView = textView4;
        this.badgeView = imageView2;
    }

    /**
     * Each setter is left to the subclass, which decides how the value is stored and when the
     * views refresh.
     */
    public abstract void setTitle(String str);

    public abstract void setIcon(Drawable icon);

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setSummary(String summary);
}
