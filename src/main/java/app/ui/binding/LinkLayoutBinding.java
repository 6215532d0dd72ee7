/*
 * Holds the single link text view of a message layout. The static inflate creates that layout
 * without a parent. The base class constructor stores the view that the layout provides.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.samsung.android.app.find.R;

public abstract class LinkLayoutBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LinkTextView linkText;

    public LinkLayoutBinding(DataBindingComponent bindingComponent, View view, LinkTextView linkTextView) {
        super(0, view, bindingComponent);
        this.linkText = linkTextView;
    }

    public static LinkLayoutBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // Passes no parent, does not attach the view and uses no binding component, so the caller
        // must add the returned binding's root to a view hierarchy. The cast fails if the layout
        // yields a different binding type.
        return (LinkLayoutBinding) ViewDataBinding.inflateLayout(layoutInflater, R.layout.layout_link_message, null, false, null);
    }
}
