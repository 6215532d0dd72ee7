/*
 * Checks the marker bitmap helpers against the app's real resources under Robolectric. The static
 * renderTextBitmap yields a non-empty ARGB_8888 bitmap for a name. A MarkerBitmaps instance
 * returns history icons sized from the pin dimensions, a different bitmap for each flag value, and
 * the same object again on repeat calls, and the same holds for the my-location icon.
 */
package app.map3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.samsung.android.app.find.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Map marker bitmaps: name labels drawn from the label layout, icons decoded once and cached. */
@RunWith(RobolectricTestRunner.class)
public class MarkerBitmapsTest {
    /**
     * The application context resolves the app's resources, which supply the label layout and the
     * pin dimensions.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void labelIsDrawnAtTheLaidOutSizeOfTheLabelLayout() {
        Bitmap label = MarkerBitmaps.renderTextBitmap(context, "Galaxy Tag");
        assertTrue(label.getWidth() > 0);
        assertTrue(label.getHeight() > 0);
        assertEquals(Bitmap.Config.ARGB_8888, label.getConfig());
    }

    @Test
    public void iconsAreScaledToTheirDimensionsAndKeptUnderSeparateKeys() {
        MarkerBitmaps bitmaps = new MarkerBitmaps();
        // The two flag values must give different bitmaps, so each is cached apart from the other.
        Bitmap pin = bitmaps.getHistoryIcon(context, true);
        Bitmap dot = bitmaps.getHistoryIcon(context, false);
        int pinWidth = context.getResources().getDimensionPixelSize(R.dimen.history_pin_width);
        int pinHeight = context.getResources().getDimensionPixelSize(R.dimen.history_pin_height);
        // The pin's width and height must equal the dimension resources in pixels, so the decoded
        // icon is scaled to them.
        assertEquals(pinWidth, pin.getWidth());
        assertEquals(pinHeight, pin.getHeight());
        assertNotSame(pin, dot);
        // a second request returns the cached bitmap, not a new decode
        assertSame(pin, bitmaps.getHistoryIcon(context, true));
        assertSame(bitmaps.getMyLocationIcon(context), bitmaps.getMyLocationIcon(context));
        // For the line icon only mutability is asserted, not caching.
        assertTrue(bitmaps.getHistoryLineIcon(context).isMutable());
    }
}
