/*
 * Abstract binding for a grid card with an icon, a progress bar and a title, holding the bound
 * background, title, loading flag, error flag and click listener. Getters return the stored
 * fields; the abstract setters are implemented by ProgressCardBindingImpl, where three of them
 * mark dirty bits and request a rebind. inflate yields a binding even when DataBindingUtil has
 * none registered for the layout.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.samsung.android.app.find.R;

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
        // 0 observed fields: values arrive only through the setters.
        super(0, view, bindingComponent);
        this.containerLayout = constraintLayout;
        this.iconView = appCompatImageView;
        this.contentLayout = constraintLayout2;
        this.progressBar = seslProgressBar;
        this.titleText = appCompatTextView;
    }

    /** Inflates layout/grid_item (R.layout.grid_item) through the app's binder mapper. */
    public static ProgressCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflated without attaching so it can be bound on its own; with attachToRoot true, root
        // must be non-null or addView throws.
        View view = inflater.inflate(R.layout.grid_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // A null result here means no binding is registered for grid_item.
        ProgressCardBinding binding = androidx.databinding.DataBindingUtil.bind(view, R.layout.grid_item);
        // The app's binder mapper is not in the build yet: without it the binding is made as the mapper makes it.
        return binding != null ? binding : ProgressCardBindingImpl.bindGridItem(view);
    }

    /**
     * Returns the last value passed to setBackground, or null before any call.
     */
    public Drawable getBackground() {
        return this.mBackground;
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * False until setIsLoading(true) is called; getHasError behaves the same way with setHasError.
     */
    public boolean getIsLoading() {
        return this.mIsLoading;
    }

    public boolean getHasError() {
        return this.mHasError;
    }

    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    public abstract void setBackground(Drawable background);

    public abstract void setTitle(String title);

    public abstract void setIsLoading(boolean isLoading);

    public abstract void setHasError(boolean hasError);

    public abstract void setOnClickListener(View.OnClickListener onClickListener);
}
