/*
 * Inflates clickable_card_item, wraps it in ClickableCardBinding by hand, and checks that the
 * binding attaches itself to the root view. It also checks that a click listener set on the
 * binding reaches the card only after the main looper runs the posted rebind.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.samsung.android.app.find.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClickableCardBindingTest {

    @Test
    public void boundClickListenerReachesTheCardAfterTheRebind() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.clickable_card_item, null, false);

        ClickableCardBinding binding = new ClickableCardBinding(root);
        assertSame(binding, DataBindingUtil.getBinding(root));
        // mRootLayout is expected to be the direct parent of layout_adv_settings_top in the
        // inflated layout.
        assertSame(root.findViewById(R.id.layout_adv_settings_top).getParent(), binding.mRootLayout);

        List<View> clicked = new ArrayList<>();
        binding.setOnClickListener(clicked::add);
        // the listener is bound by the posted rebind, not at once
        binding.mRootLayout.performClick();
        assertEquals(0, clicked.size());
        // Idling the main looper runs the pending rebind, and the second click then reaches the
        // listener once, with the card as its view.
        shadowOf(Looper.getMainLooper()).idle();
        binding.mRootLayout.performClick();
        assertEquals(List.of(binding.mRootLayout), clicked);
    }
}
