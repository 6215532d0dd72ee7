/*
 * Holds the views of a layout made of four frame layouts, five text views, a constraint layout and
 * a separator view, plus a mutable state holder, for a data-binding subclass. The constructor only
 * stores views; the state holder is left for other code to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.locationhistory.LocationHistoryViewDevice;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameBinding extends ViewDataBinding {
    public static final int defaultTagId;
    /**
     * Not final and not set by the constructor, so it stays null until assigned elsewhere.
     */
    public LocationHistoryViewDevice stateHolder;
    public final FrameLayout leftFrame;
    public final FrameLayout centerFrame;
    public final TextView badgeText;
    public final FrameLayout rightFrame;
    public final TextView captionText;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    public final View separatorView;
    public final TextView valueText;
    public final TextView labelText;
    public final FrameLayout footerFrame;

    /**
     * Arguments map by position: the four frames become leftFrame, centerFrame, rightFrame and
     * footerFrame in that order, and the five text views become badgeText, captionText,
     * detailText, valueText and labelText.
     */
    public BaseFrameBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, FrameLayout frameLayout3, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, View view2, TextView textView4, TextView textView5, FrameLayout frameLayout4) {
        super(0, view, bindingComponent);
        this.leftFrame = frameLayout;
        this.centerFrame = frameLayout2;
        this.badgeText = textView;
        this.rightFrame = frameLayout3;
        this.captionText = textView2;
        this.contentLayout = constraintLayout;
        this.detailText = textView3;
        this.separatorView = view2;
        this.valueText = textView4;
        this.labelText = textView5;
        this.footerFrame = frameLayout4;
    }

    static {
        // Assigned once here and final, so it stays 0.
        defaultTagId = 0;
    }
}
