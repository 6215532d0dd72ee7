package app.find.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SeslLinearLayoutCompat;
import androidx.appcompat.widget.SeslProgressBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.oneui.dividerbuttonlayout.DividerButtonLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingBottomLayout;
import com.google.android.material.oneui.floatingactioncontainer.FloatingToolbarLayout;
import com.samsung.android.app.find.R;

import app.ui.binding.ClickableCardBinding;
import app.ui.binding.ClickableRowBinding;
import app.ui.binding.CollapsingToolbarBinding;
import app.ui.binding.DeviceDetailBinding2;
import app.ui.binding.FloatingToolbarBinding;
import app.ui.binding.FloatingToolbarBinding2;
import app.ui.binding.FloatingToolbarBindingImpl;
import app.ui.binding.SettingsListBinding2;
import app.ui.binding.SettingsListBindingImpl;
import app.ui.binding.ToolbarBinding;

/**
 * Binds the settings screens' layouts (EditModeFragment's frame fragment_edit_mode with its app bar
 * and toolbar, the settings list and its rows, the notification settings, the list's SwitchItem (switch_item), DisclaimerActivity's activity_disclaimer) the way the app's binder mapper
 * (com.samsung.android.app.find.DataBinderMapperImpl, cases 1, 20, 50, 64, 87, 96, 135, 137 and 139) does, while
 * that mapper is not in the build. androidx.databinding.DataBinderMapperImpl consults it after the
 * app's mapper, so once the app's mapper is in, it binds these layouts itself.
 */
public class SettingsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_edit_mode && "layout/fragment_edit_mode_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 8, FloatingToolbarBinding2.includedLayouts, FloatingToolbarBinding2.viewIdMap);
            FloatingToolbarBinding2 binding = new FloatingToolbarBinding2(null, view, (AppBarLayout) b[2], (CoordinatorLayout) b[1], (CollapsingToolbarBinding) b[3], (ConstraintLayout) b[0], (ConstraintLayout) b[5], (DividerButtonLayout) b[7], (FloatingBottomLayout) b[6], (FloatingToolbarBinding) b[4]);
            binding.dirtyFlags = -1L;
            binding.appBar.setTag(null);
            binding.coordinator.setTag(null);
            if (binding.floatingContent != null) {
                binding.floatingContent.containingBinding = binding;
            }
            binding.header.setTag(null);
            if (binding.toolbarSection != null) {
                binding.toolbarSection.containingBinding = binding;
            }
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.layout_collapsing_dummy_toolbar && "layout/layout_collapsing_dummy_toolbar_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 1, null, null);
            CollapsingToolbarBinding binding = new CollapsingToolbarBinding(null, view, (CollapsingToolbarLayout) b[0]);
            binding.dirtyFlags = -1L;
            binding.collapsingToolbar.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.layout_floating_toolbar && "layout/layout_floating_toolbar_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, FloatingToolbarBindingImpl.sViewIndexes);
            FloatingToolbarBindingImpl binding = new FloatingToolbarBindingImpl(null, view, (FloatingToolbarLayout) b[0], (Toolbar) b[1]);
            binding.mDirtyFlags = -1L;
            binding.mFloatingBar.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.fragment_settings_list && "layout/fragment_settings_list_0".equals(tag)) {
            return new SettingsListBindingImpl(view);
        }
        if (layoutId == R.layout.settings_list_sub_textview_item && "layout/settings_list_sub_textview_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 4, null, ClickableRowBinding.sViewsWithIds);
            ClickableRowBinding binding = new ClickableRowBinding(null, view, (SeslLinearLayoutCompat) b[0], (ConstraintLayout) b[1], (TextView) b[3], (TextView) b[2]);
            binding.dirtyFlags = -1L;
            binding.containerLayout.setTag(null);
            binding.contentLayout.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.settings_list_textview_item && "layout/settings_list_textview_item_0".equals(tag)) {
            return new ClickableCardBinding(view);
        }
        if (layoutId == R.layout.fragment_notifications && "layout/fragment_notifications_0".equals(tag)) {
            return new SettingsListBinding2(view);
        }
        if (layoutId == R.layout.switch_item && "layout/switch_item_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 10, null, DeviceDetailBinding2.VIEW_IDS);
            DeviceDetailBinding2 binding = new DeviceDetailBinding2(null, view, (SeslLinearLayoutCompat) b[0], (AppCompatTextView) b[3], (AppCompatImageView) b[1], (SeslProgressBar) b[8], (SwitchCompat) b[7], (ConstraintLayout) b[6], (ConstraintLayout) b[5], (View) b[4], (ConstraintLayout) b[9], (AppCompatTextView) b[2]);
            binding.dirtyFlags = -1L;
            binding.container.setTag(null);
            binding.titleText.setTag(null);
            binding.iconView.setTag(null);
            binding.progressBar.setTag(null);
            binding.switchView.setTag(null);
            binding.rowLayout.setTag(null);
            binding.detailLayout.setTag(null);
            binding.divider.setTag(null);
            binding.summaryText.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.activity_disclaimer && "layout/activity_disclaimer_0".equals(tag)) {
            return new ToolbarBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
