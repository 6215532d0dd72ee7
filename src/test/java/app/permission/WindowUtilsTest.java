/*
 * Pins down rules of the WindowUtils helpers by their results. Location matching is compared at
 * four decimals, and a zero latitude never matches. The bar style decides whether the background
 * counts as bright. Device types and buds unit codes map to fixed drawables.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import com.samsung.android.app.find.R;
import com.samsung.android.app.find.core.model.type.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import geo.model.Geolocation;

/** Rules of the map and window helpers: same-place matching, system bar brightness, device icons. */
@RunWith(RobolectricTestRunner.class)
public class WindowUtilsTest {

    @Test
    public void locationsMatchWhenEqualToFourDecimals() {
        // The first pair differs by 0.00008 and matches, while the second differs by 0.00001 and
        // does not. So matching depends on the four-decimal values, not on the distance between
        // points.
        assertTrue(WindowUtils.isSameLocation(new Geolocation(37.12349, 127.5), new Geolocation(37.12341, 127.50001)));
        assertFalse(WindowUtils.isSameLocation(new Geolocation(37.12349, 127.5), new Geolocation(37.12350, 127.5)));
    }

    @Test
    public void anUnknownFixNeverMatches() {
        // The two points are identical, so only the 0.0 latitude can make them fail to match.
        assertFalse(WindowUtils.isSameLocation(new Geolocation(0.0, 127.5), new Geolocation(0.0, 127.5)));
    }

    @Test
    public void explicitBarStyleWinsOverTheme() {
        // A plain Activity built through setup carries no custom theme.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        // An explicit style overrides both the flag and the colour: DARK is dark even with white,
        // and LIGHT is bright even with black.
        assertFalse(WindowUtils.isBrightBackground(activity, window, SystemBarStyle.DARK, false, Color.WHITE));
        assertTrue(WindowUtils.isBrightBackground(activity, window, SystemBarStyle.LIGHT, true, Color.BLACK));
        // With no custom theme, NONE follows the system dark mode flag.
        assertTrue(WindowUtils.isBrightBackground(activity, window, SystemBarStyle.NONE, false, Color.BLACK));
        // Under NONE the colour does not decide: white with the flag set is still not bright.
        assertFalse(WindowUtils.isBrightBackground(activity, window, SystemBarStyle.NONE, true, Color.WHITE));
    }

    @Test
    public void budsUnitsGetTheirOwnIcons() {
        assertEquals(R.drawable.unit_left_default, WindowUtils.getUnitIconResId(null, "L"));
        assertEquals(R.drawable.unit_center_default, WindowUtils.getUnitIconResId(null, "C"));
        // A phone with no further details falls back to its default icon.
        assertEquals(R.drawable.phone_default_icon_0, WindowUtils.getDeviceIconResId(DeviceType.PHONE, null, ""));
    }
}
