/*
 * Holds a progress screen with an included PIN entry header, a content area, a footer, a title, a
 * description and an action row. It also holds a boxed loading flag that drives their layout. The
 * final fields are set by the constructor, and setLoading is left to the subclass, which also
 * schedules the rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinearLayout actionLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final AppCompatTextView descriptionView;
    public final ConstraintLayout footer;
    /**
     * An included binding, so its pending bindings must be run and checked along with this one.
     */
    public final PinEntryBinding header;
    public Boolean loading;
    public final SeslProgressBar progressBar;
    /**
     * A separate view argument, distinct from the root view passed to the base class.
     */
    public final View root;
    public final NestedScrollView scrollView;
    public final AppCompatTextView titleView;

    public ProgressLayoutBinding(DataBindingComponent bindingComponent, View view, View view2, ConstraintLayout constraintLayout, PinEntryBinding pinEntryBinding, NestedScrollView nestedScrollView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, SeslProgressBar seslProgressBar, LinearLayout linearLayout2) {
        // The 1 matches the single observed field, which the subclass handles as local field 0,
        // the header.
        super(1, view, bindingComponent);
        this.root = view2;
        this.contentLayout = constraintLayout;
        this.header = pinEntryBinding;
        this.scrollView = nestedScrollView;
        this.footer = constraintLayout2;
        this.detailsLayout = linearLayout;
        this.titleView = appCompatTextView;
        this.descriptionView = appCompatTextView2;
        this.progressBar = seslProgressBar;
        this.actionLayout = linearLayout2;
    }

    /**
     * Implementations store the value and mark it dirty so that the next rebind applies it.
     */
    public abstract void setLoading(Boolean loading);
}
