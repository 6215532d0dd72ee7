package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a card with an icon, a title and a progress bar; the m-prefixed fields hold the
 * bound values read in executeBindings.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout containerLayout;
    public final AppCompatImageView iconView;
    public final ConstraintLayout contentLayout;
    public final SeslProgressBar progressBar;
    public final AppCompatTextView titleText;
    public Drawable mBackground;
    public String mTitle;
    public boolean mIsLoading;
    public boolean mHasError;
    public View.OnClickListener mOnClickListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, SeslProgressBar seslProgressBar, AppCompatTextView appCompatTextView) {
        // Zero observed fields, so onFieldChange in the subclass never has a source to handle.
        super(0, view, bindingComponent);
        this.containerLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.contentLayout = constraintLayout2;
        this.progressBar = seslProgressBar;
        this.titleText = appCompatTextView;
    }
}
