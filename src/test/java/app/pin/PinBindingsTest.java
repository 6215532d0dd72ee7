package app.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.app.find.R;

import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;

import info.PinInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinBindingsTest {

    @Test
    public void pinLayoutInflatesThroughTheDesignSystemMapperAndBindsItsIncludedSlots() {
        Context context = RuntimeEnvironment.getApplication();
        PinContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pin_view_layout, null, false);

        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        assertTrue(binding.pinOne instanceof PinViewOneSelectedLayoutBinding);
        assertTrue(binding.pinFive instanceof PinItemSelectedBinding);
        assertTrue(binding.pinSix instanceof PinItemUnselectedBinding);
        PinInfoBaseBinding slot = binding.pinSix.firstItem;
        assertTrue(slot instanceof PinInfoBinding);

        // an expanded, active pin shows its right part and hides the left one
        slot.setPinInfo(new PinInfo(false, true, true));
        binding.executePendingBindings();
        assertEquals(View.GONE, slot.leftLayout.getVisibility());
        assertEquals(View.VISIBLE, slot.rightLayout.getVisibility());
        assertEquals(View.GONE, slot.bottomIconView.getVisibility());
    }

    @Test
    public void containedButtonWidgetGetsItsBindingFromTheMapperAndShowsProgressInPlaceOfTheButton() {
        FindBodyContainedButton widget = new FindBodyContainedButton(RuntimeEnvironment.getApplication(), null);

        assertTrue(widget.getBinding() instanceof FindBodyContainedButtonBinding);
        assertSame(widget, widget.getBinding().getRoot().getParent());
        widget.setText("Done");
        assertEquals("Done", widget.getBinding().button.getText().toString());

        widget.setProgress(true);
        assertEquals(View.INVISIBLE, widget.getBinding().button.getVisibility());
        assertEquals(View.VISIBLE, widget.getBinding().progressBar.getVisibility());
    }
}
