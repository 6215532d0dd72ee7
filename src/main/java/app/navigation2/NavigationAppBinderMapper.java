package app.navigation2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;

import app.ui.binding.ActionItemBinding;
import app.ui.binding.SelectableItemFieldsBinding;

/**
 * Binds the navigation-app chooser's rows (list_navigation_app_item, list_supported_navigation_app_item), for which
 * the app's binder mapper (com.samsung.android.app.find.DataBinderMapperImpl, cases 120 and 121) answers null while
 * their binding classes were out; androidx.databinding.DataBinderMapperImpl asks this one after it.
 */
public class NavigationAppBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.list_navigation_app_item && "layout/list_navigation_app_item_0".equals(tag)) {
            return new SelectableItemFieldsBinding(view);
        }
        if (layoutId == R.layout.list_supported_navigation_app_item && "layout/list_supported_navigation_app_item_0".equals(tag)) {
            return new ActionItemBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
