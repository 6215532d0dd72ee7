package app.locationhistory;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.CustomAccessibilityLinearLayout;

import app.ui.binding.ActionButtonBinding;
import app.ui.binding.BaseCardItemBinding;
import app.ui.binding.BottomNavBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.LocationHistoryActivityBindingImpl;
import app.ui.binding.ScaledTextBinding;
import app.ui.binding.SettingsRowsBindingImpl;
import app.ui.binding.StatusCardBindingImpl;

/**
 * Binds the location history's layouts (its screen fragment_location_history with the panel, loading and empty views
 * it includes, its rows, and the intro) the way the app's binder mapper (com.samsung.android.app.find.DataBinderMapperImpl,
 * cases 38, 39 and 122 to 126; 123 is the day picker) does, while that mapper is not in the build. androidx.databinding.DataBinderMapperImpl
 * consults it after the app's mapper, so once the app's mapper is in, it binds these layouts itself.
 */
public class LocationHistoryBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_location_history && "layout/fragment_location_history_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 7, LocationHistoryActivityBindingImpl.sIncludes, LocationHistoryActivityBindingImpl.sViewsWithIds);
            LocationHistoryActivityBindingImpl binding = new LocationHistoryActivityBindingImpl(null, view, (BaseCardItemBinding) b[2], (ConstraintLayout) b[0], (ActionButtonBinding) b[3], (ConstraintLayout) b[1], (FragmentContainerView) b[6], (ScaledTextBinding) b[4], (Toolbar) b[5]);
            binding.mDirtyFlags = -1L;
            if (binding.cardLayout != null) {
                binding.cardLayout.containingBinding = binding;
            }
            binding.bottomLayout.setTag(null);
            if (binding.loadingLarge != null) {
                binding.loadingLarge.containingBinding = binding;
            }
            binding.contentLayout.setTag(null);
            if (binding.emptyState != null) {
                binding.emptyState.containingBinding = binding;
            }
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.fragment_location_history_intro && "layout/fragment_location_history_intro_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 11, null, BottomNavBinding.sViewsWithIds);
            BottomNavBinding binding = new BottomNavBinding(null, view, (BottomNavigationView) b[10], (LinearLayoutCompat) b[1], (Toolbar) b[2]);
            binding.dirtyFlags = -1L;
            binding.content.setTag(null);
            ((ConstraintLayout) b[0]).setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.location_history_card_layout && "layout/location_history_card_layout_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 10, null, CardItemBinding.sViewsWithIds);
            CardItemBinding binding = new CardItemBinding(null, view, (CardView) b[1], (ImageView) b[8], (TextView) b[7], (RecyclerView) b[9], (ImageButton) b[5], (CustomAccessibilityLinearLayout) b[4], (ImageButton) b[3], (CustomAccessibilityLinearLayout) b[2]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.location_history_date_picker_layout && "layout/location_history_date_picker_layout_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 11, null, SettingsRowsBindingImpl.sViewIndexes);
            SettingsRowsBindingImpl binding = new SettingsRowsBindingImpl(null, view, (TextView) b[2], (LinearLayout) b[8], (LinearLayout) b[4], (LinearLayout) b[7], (LinearLayout) b[5], (LinearLayout) b[10], (LinearLayout) b[9], (LinearLayout) b[6]);
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.location_history_empty && "layout/location_history_empty_0".equals(tag)) {
            return new ScaledTextBinding(view);
        }
        if (layoutId == R.layout.location_history_loading_large && "layout/location_history_loading_large_0".equals(tag)) {
            return new ActionButtonBinding(view);
        }
        if (layoutId == R.layout.location_history_view_device && "layout/location_history_view_device_0".equals(tag)) {
            return new StatusCardBindingImpl(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
