package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.samsung.android.app.find.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioSharingBindingTest {

    @Test
    public void bindingFindsItsViewsByTagAndIdAndBindsTheMinuteOptions() {
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                androidx.appcompat.R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(context).inflate(R.layout.share_time_radioset_dialog, null, false);

        RadioSharingBinding binding = new RadioSharingBinding(root);
        // the first pass is posted by invalidateAll, as a rebind request
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("10 minutes", binding.mRadioFirst.getText().toString());
        assertEquals("20 minutes", binding.mRadioSecond.getText().toString());
        assertEquals("30 minutes", binding.mRadioThird.getText().toString());
        assertSame(binding.mRadioGroup.getParent(), root.findViewById(R.id.bottomSpace));
        assertSame(binding, DataBindingUtil.getBinding(root));
    }
}
