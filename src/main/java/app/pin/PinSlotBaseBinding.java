/*
 * Abstract base for one selectable pin slot. The constructor stores the slot's image, text and
 * layout views in public final fields. A subclass implements resetSelected and setPinInfo, which
 * update the selected flag or the PinInfo and schedule a rebind.
 */
package app.pin;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import info.PinInfo;

public abstract class PinSlotBaseBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;
    public final AppCompatImageView badgeView;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView checkView;
    public final AppCompatImageView arrowView;
    public final AppCompatImageView dotView;
    /**
     * Boxed and may be null; the subclass unboxes it with safeUnbox, so null behaves as false.
     */
    public Boolean selected;

    /**
     * Current PinInfo from setPinInfo; null is read as all flags false.
     */
    public PinInfo itemState;

    /**
     * Clears the selection state; the subclass sets selected to false rather than null.
     */
    public abstract void resetSelected();

    public abstract void setPinInfo(PinInfo itemState);

    public PinSlotBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView labelView, ConstraintLayout leftLayout, ConstraintLayout rightLayout, AppCompatImageView badgeView, ConstraintLayout topLayout, ConstraintLayout bottomLayout, AppCompatImageView checkView, AppCompatImageView arrowView, AppCompatImageView dotView) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.labelView = labelView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.badgeView = badgeView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.checkView = checkView;
        this.arrowView = arrowView;
        this.dotView = dotView;
    }
}
