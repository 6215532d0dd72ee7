package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;

import com.samsung.android.app.find.ui.widget.LinkTextView;

import binding.runtime.BindingComponent;
import binding.runtime.BindingInflater;
import viewbinding.DataBinder_Mapper2;

/**
 * Base binding for a layout holding just a link text view.
 */
public abstract class LinkLayoutBinding extends BindingInflater {
    public static final int NO_ID = 0;
    public final LinkTextView linkText;

    public LinkLayoutBinding(BindingComponent bindingComponent, View view, LinkTextView linkTextView) {
        super(0, view, bindingComponent);
        this.linkText = linkTextView;
    }

    /**
     * Inflates as a root that isn't attached to any parent. The mapper local only forces the
     * mapper class to load.
     */
    public static LinkLayoutBinding inflate(LayoutInflater layoutInflater) {
        DataBinderMapperImpl mapper = DataBinder_Mapper2.mapper;
        return (LinkLayoutBinding) BindingInflater.inflateLayout(layoutInflater, 2131427483, null, false, null);
    }
}
