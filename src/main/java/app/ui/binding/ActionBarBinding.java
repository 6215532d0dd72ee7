/*
 * Holds typed references to the nine views of an action-bar style layout, so callers can reach
 * them without looking them up. A subclass finds the views and hands them to the constructor,
 * which stores each one in a public final field. The zero passed to ViewDataBinding reserves no
 * local field ids for observed objects.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final AppCompatButton mSubmitButton;
    public final AppCompatTextView mTitleText;
    public final AppCompatImageView mIconView;
    public final AppCompatTextView mSubtitleText;
    public final SeslProgressBar mProgress;
    public final AppCompatTextView mLabelOne;
    public final AppCompatTextView mLabelTwo;
    public final LinearLayout mContentLayout;
    public final Toolbar mToolbar;


    /**
     * The views are assigned one-to-one in parameter order. The fields are final, so they cannot
     * be replaced after construction, and nothing here checks them for null.
     */
    public ActionBarBinding(DataBindingComponent obj, View view,
                               AppCompatButton submitButton,
                               AppCompatTextView titleText,
                               AppCompatImageView iconView,
                               AppCompatTextView subtitleText,
                               SeslProgressBar progress,
                               AppCompatTextView labelOne,
                               AppCompatTextView labelTwo,
                               LinearLayout contentLayout,
                               Toolbar toolbar) {
        // super must run first. Its first argument is the number of local fields the binding
        // observes, and zero means no ids are allocated for observed objects.
        super(0, view, obj);
        this.mSubmitButton = submitButton;
        this.mTitleText = titleText;
        this.mIconView = iconView;
        this.mSubtitleText = subtitleText;
        this.mProgress = progress;
        this.mLabelOne = labelOne;
        this.mLabelTwo = labelTwo;
        this.mContentLayout = contentLayout;
        this.mToolbar = toolbar;
    }

    public static final int sFlagBase = 0;
}
