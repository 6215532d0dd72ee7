package app.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.GridItem;

import app.ui.binding.DeviceItemBinding;
import app.ui.binding.GridItemsBaseBinding;
import app.ui.binding.GridItemsBinding2;

/**
 * Binds the Devices tab's row layouts (layout_expanded_buds_item with its included
 * layout_device_list_item_expanded) the way the app's binder mapper
 * (com.samsung.android.app.find.DataBinderMapperImpl, cases 90 and 95) does, while that mapper is not in
 * the build. androidx.databinding.DataBinderMapperImpl consults it after the app's mapper, so once the
 * app's mapper is in, it binds these layouts itself.
 */
public class DeviceListBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.layout_expanded_buds_item && "layout/layout_expanded_buds_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 12, DeviceItemBinding.sIncludes, DeviceItemBinding.sViewsWithIds);
            DeviceItemBinding binding = new DeviceItemBinding(null, view, (LinearLayout) b[0], (ConstraintLayout) b[9], (ImageView) b[11],
                    (ConstraintLayout) b[6], (AppCompatTextView) b[5], (AppCompatImageView) b[10], (GridItemsBaseBinding) b[7],
                    (AppCompatTextView) b[4], (AppCompatTextView) b[2], (AppCompatImageView) b[1], (AppCompatTextView) b[3]);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.arrowIcon.setTag(null);
            binding.nameText.setTag(null);
            if (binding.includedLayout != null) {
                binding.includedLayout.containingBinding = binding;
            }
            binding.titleText.setTag(null);
            binding.subtitleText.setTag(null);
            binding.icon.setTag(null);
            binding.detailText.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.layout_device_list_item_expanded && "layout/layout_device_list_item_expanded_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 7, null, GridItemsBinding2.viewIndexes);
            GridItemsBinding2 binding = new GridItemsBinding2(null, view, (View) b[6], (GridItem) b[4], (GridItem) b[1], (GridItem) b[3], (GridItem) b[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
            binding.ringItem.setTag(null);
            binding.deviceItem.setTag(null);
            binding.locationItem.setTag(null);
            binding.searchItem.setTag(null);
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
