package app.consent;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.ui.widget.LinkTextView;

import app.ui.binding.LinkLayoutBindingImpl;
import app.ui.binding.RadioOptionsBinding;

/**
 * Binds the share dialog's layouts (fragment_share_location and the duration popup's layout_link_message) the way
 * the app's binder mapper (com.samsung.android.app.find.DataBinderMapperImpl, cases 67 and 100) does, while that
 * mapper is not in the build. androidx.databinding.DataBinderMapperImpl consults it after the app's mapper, so once
 * the app's mapper is in, it binds these layouts itself.
 */
public class ShareLocationBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinding(View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.fragment_share_location && "layout/fragment_share_location_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 10, null, RadioOptionsBinding.viewIndexes);
            RadioOptionsBinding binding = new RadioOptionsBinding(null, view, (AppCompatTextView) b[5], (ConstraintLayout) b[9],
                    (AppCompatRadioButton) b[2], (AppCompatRadioButton) b[3], (AppCompatRadioButton) b[4], (RadioGroup) b[8], (LinkTextView) b[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
            binding.mHeaderText.setTag(null);
            binding.mOptionOne.setTag(null);
            binding.mOptionTwo.setTag(null);
            binding.mOptionThree.setTag(null);
            binding.mLinkText.setTag(null);
            binding.bindRoot(view);
            binding.invalidateAll();
            return binding;
        }
        if (layoutId == R.layout.layout_link_message && "layout/layout_link_message_0".equals(tag)) {
            Object[] b = ViewDataBinding.mapBindings(view, 2, null, LinkLayoutBindingImpl.viewIdMap);
            LinkLayoutBindingImpl binding = new LinkLayoutBindingImpl(null, view, (LinkTextView) b[1]);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) b[0]).setTag(null);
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
