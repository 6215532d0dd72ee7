/*
 * Verifies generated data bindings for PIN layouts and the contained button widget. Each binding
 * is inflated or constructed directly, then its generated wiring is checked. That covers the
 * binding class each included slot gets, the root registration, and how bound values reach view
 * visibility and orientation. The first test pushes a change through executePendingBindings on the
 * outer binding. The last test instead lets the main looper run a rebind that a setter scheduled
 * after the first binding.
 */
package app.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.PinEntryBinding;
import app.ui.binding.ProgressLayoutBindingImpl;

import com.samsung.android.app.find.R;

import com.samsung.android.app.find.core.designsystem.widget.FindBodyContainedButton;

import info.PinInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Needs Robolectric because each test inflates real views and runs the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PinBindingsTest {

    @Test
    public void pinLayoutInflatesThroughTheDesignSystemMapperAndBindsItsIncludedSlots() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated with no parent and not attached, so the binding's root is the layout's own top
        // view.
        PinContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pin_view_layout, null, false);

        // The root view is registered with its binding, so a lookup from the view returns this
        // exact instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
        // Each included slot gets its own generated binding class, chosen by the layout it
        // includes.
        assertTrue(binding.pinOne instanceof PinViewOneSelectedLayoutBinding);
        assertTrue(binding.pinFive instanceof PinItemSelectedBinding);
        assertTrue(binding.pinSix instanceof PinItemUnselectedBinding);
        // The field is typed as the base binding, but the instance is the concrete PinInfoBinding.
        PinInfoBaseBinding slot = binding.pinSix.firstItem;
        assertTrue(slot instanceof PinInfoBinding);

        // an expanded, active pin shows its right part and hides the left one
        slot.setPinInfo(new PinInfo(false, true, true));
        // Data binding defers view updates, and executing the outer binding also runs the pending
        // work of included bindings such as the slot.
        binding.executePendingBindings();
        assertEquals(View.GONE, slot.leftLayout.getVisibility());
        assertEquals(View.VISIBLE, slot.rightLayout.getVisibility());
        assertEquals(View.GONE, slot.bottomIconView.getVisibility());
    }

    @Test
    public void containedButtonWidgetGetsItsBindingFromTheMapperAndShowsProgressInPlaceOfTheButton() {
        // Built in code with null attributes, so only the widget's defaults apply.
        FindBodyContainedButton widget = new FindBodyContainedButton(RuntimeEnvironment.getApplication(), null);

        assertTrue(widget.getBinding() instanceof FindBodyContainedButtonBinding);
        // The inflated layout is attached inside the widget itself, not returned detached.
        assertSame(widget, widget.getBinding().getRoot().getParent());
        widget.setText("Done");
        assertEquals("Done", widget.getBinding().button.getText().toString());

        // With progress on, the button becomes INVISIBLE rather than GONE, so it keeps its space
        // while the bar shows in its place.
        widget.setProgress(true);
        assertEquals(View.INVISIBLE, widget.getBinding().button.getVisibility());
        assertEquals(View.VISIBLE, widget.getBinding().progressBar.getVisibility());
    }

    @Test
    public void setPinLayoutAppliesALoadingChangeMadeAfterItsFirstBinding() {
        Context context = RuntimeEnvironment.getApplication();
        PinEntryBinding pin = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_e2ee_input_pin, null, false);
        // The child order details, description, actions mirrors the layout that the binding
        // expects under its root.
        LinearLayout root = new LinearLayout(context), details = new LinearLayout(context), actions = new LinearLayout(context);
        AppCompatTextView description = new AppCompatTextView(context);
        root.addView(details);
        root.addView(description);
        root.addView(actions);
        ProgressLayoutBindingImpl binding = new ProgressLayoutBindingImpl(null, root, null, null, pin, null, null, details, null, description, null, actions);
        // invalidateAll marks every expression dirty so the first execute binds everything,
        // leaving the actions vertical while loading is unset.
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(LinearLayout.VERTICAL, actions.getOrientation());

        // the loading state turns the actions into one row
        binding.setLoading(true);
        // setLoading only schedules a rebind; idling the main looper runs it, so the change
        // applies without another executePendingBindings.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LinearLayout.HORIZONTAL, actions.getOrientation());
    }
}
