package app.e2ee;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.ui.binding.ImageSwitchItemBinding;
import app.ui.binding.SwitchItemBinding;
import app.ui.binding.SwitchItemBinding3;

/**
 * Binds the encrypt-offline-locations rows (layout_e2ee_settings_devices_item: a tag's
 * SwitchItemBinding; layout_e2ee_settings_tags_item: a device's ImageSwitchItemBinding) the way the
 * app's binder mapper (com.samsung.android.app.find.DataBinderMapperImpl, cases 93 and 94) does,
 * and the allow-devices-to-be-found rows (allow_device_found_image_toggle_item: SwitchItemBinding3),
 * while that mapper is not in the build; the rows' view holders call it.
 */
public class E2eeBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.layout_e2ee_settings_devices_item && "layout/layout_e2ee_settings_devices_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, null);
            SwitchItemBinding binding = new SwitchItemBinding(view, (ConstraintLayout) b[0], (SwitchItem) b[1], null);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.switchItem.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.layout_e2ee_settings_tags_item && "layout/layout_e2ee_settings_tags_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, null);
            ImageSwitchItemBinding binding = new ImageSwitchItemBinding(view, (ConstraintLayout) b[0], (SwitchItem) b[1], null);
            binding.mDirtyFlags = -1L;
            binding.mboundView0.setTag(null);
            binding.switchItem.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.allow_device_found_image_toggle_item && "layout/allow_device_found_image_toggle_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, null);
            SwitchItemBinding3 binding = new SwitchItemBinding3(view, (ConstraintLayout) b[0], (SwitchItem) b[1], null);
            binding.mDirtyFlags = -1L;
            binding.mRootLayout.setTag(null);
            binding.mSwitch.setTag(null);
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
