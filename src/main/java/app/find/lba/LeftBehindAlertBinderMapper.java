package app.find.lba;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.SwitchItem;

import app.ui.binding.ImageTextBinding2;
import app.ui.binding.RecyclerLayoutBinding;
import app.ui.binding.SwitchItemBinding4;

/**
 * Binds the left behind alert screen (fragment_left_behind_alert_main) and its rows
 * (item_safe_place_location, item_safe_place_add) the way the app's binder mapper
 * (com.samsung.android.app.find.DataBinderMapperImpl, cases 36, 81 and 80) does, while that mapper is
 * not in the build. androidx.databinding.DataBinderMapperImpl consults it after the app's mapper, so
 * once the app's mapper is in, it binds these layouts itself.
 */
public class LeftBehindAlertBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_left_behind_alert_main && "layout/fragment_left_behind_alert_main_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 9, null, RecyclerLayoutBinding.VIEW_IDS);
            RecyclerLayoutBinding binding = new RecyclerLayoutBinding(null, view, (AppCompatTextView) b[5], (SeslProgressBar) b[8], (RecyclerView) b[2], (NestedScrollView) b[1], (SeslSwitchBar) b[4], (Toolbar) b[3]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
            binding.recyclerView.setTag(null);
            binding.scrollView.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.item_safe_place_location && "layout/item_safe_place_location_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, null);
            SwitchItemBinding4 binding = new SwitchItemBinding4(view, (ConstraintLayout) b[0], (SwitchItem) b[1], null);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.switchItem.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.item_safe_place_add && "layout/item_safe_place_add_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 3, null, ImageTextBinding2.VIEW_IDS);
            ImageTextBinding2 binding = new ImageTextBinding2(null, view, (AppCompatImageView) b[2], (ConstraintLayout) b[0], (AppCompatTextView) b[1]);
            binding.mDirtyFlags = -1L;
            binding.mContainer.setTag(null);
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
