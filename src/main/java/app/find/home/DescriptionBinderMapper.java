package app.find.home;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;

import app.ui.binding.ScrollTextBinding2;

/**
 * Binds DescriptionFragment's open-source notice page (fragment_description) the way the app's binder
 * mapper (com.samsung.android.app.find.DataBinderMapperImpl, case 16) does, while that mapper is not in
 * the build. androidx.databinding.DataBinderMapperImpl consults it after the app's mapper, so once the
 * app's mapper is in, it binds this layout itself.
 */
public class DescriptionBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        if (layoutId == R.layout.fragment_description && "layout/fragment_description_0".equals(view.getTag())) {
            return new ScrollTextBinding2(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBindingForViews(View[] views, int layoutId) {
        return null;
    }
}
