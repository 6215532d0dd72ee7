/*
 * Abstract base for a single pin row binding. It holds the row's image, text and layout views
 * handed in by the constructor, plus the current PinInfo. setPinInfo is left to a subclass, which
 * stores the state and schedules a rebind.
 */
package app.pin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import info.PinInfo;

public abstract class PinInfoBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final ConstraintLayout leftLayout;
    public final AppCompatImageView badgeView;
    public final ConstraintLayout rightLayout;
    public final AppCompatImageView topIconView;
    public final AppCompatImageView bottomIconView;
    public final AppCompatImageView arrowView;
    /**
     * Last PinInfo handed to setPinInfo; it is null until set and is read by the subclass's
     * executeBindings, which treats null as all flags false.
     */
    public PinInfo itemState;

    public abstract void setPinInfo(PinInfo itemState);

    public PinInfoBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView labelView, ConstraintLayout leftLayout, AppCompatImageView badgeView, ConstraintLayout rightLayout, AppCompatImageView topIconView, AppCompatImageView bottomIconView, AppCompatImageView arrowView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
        this.leftLayout = leftLayout;
        this.badgeView = badgeView;
        this.rightLayout = rightLayout;
        this.topIconView = topIconView;
        this.bottomIconView = bottomIconView;
        this.arrowView = arrowView;
    }
}
