package app.find.items;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;

import app.ui.binding.ClickableRowBinding3;
import app.ui.binding.ItemsDetailBinding;

/**
 * Binds the item detail screen (fragment_items_detail) and its share-link row
 * (items_list_setting_secondary_text_item) the way the app's binder mapper
 * (com.samsung.android.app.find.DataBinderMapperImpl, cases 31 and 83) does, while that mapper is not
 * in the build. androidx.databinding.DataBinderMapperImpl consults it after the app's mapper, so once
 * the app's mapper is in, it binds these layouts itself.
 */
public class ItemsDetailBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_items_detail && "layout/fragment_items_detail_0".equals(tag)) {
            return new ItemsDetailBinding(view);
        }
        if (layoutId == R.layout.items_list_setting_secondary_text_item && "layout/items_list_setting_secondary_text_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 4, null, ClickableRowBinding3.VIEW_IDS);
            ClickableRowBinding3 binding = new ClickableRowBinding3(null, view, (RelativeLayout) b[0], (TextView) b[3], (TextView) b[2]);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
