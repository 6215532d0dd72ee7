/*
 * Holds a nested scroll view and the text view inside it, and offers an inflate helper that builds
 * the binding from one layout resource. The zero passed to ViewDataBinding means no observed
 * fields are tracked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextBinding extends ViewDataBinding {

    public final NestedScrollView mScrollView;
    public final TextView mTextView;


    public ScrollTextBinding(DataBindingComponent obj, View view,
                                NestedScrollView scrollView,
                                TextView textView) {
        super(0, view, obj);
        this.mScrollView = scrollView;
        this.mTextView = textView;
    }

    public static final int sFlagBase = 0;

    /** Inflates layout/fragment_description (the open-source notice page) through the app's mapper. */
    public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged, and no binding component is given.
        // The result type comes from the generic call rather than an explicit cast.
        return ViewDataBinding.inflateInternal(inflater, com.samsung.android.app.find.R.layout.fragment_description, root, attachToRoot, null);
    }
}
