/*
 * Drives the Kakao presenter through the MapController that MapInitializer's provider returns.
 * setUp puts a directly constructed KakaoMap into the presenter's map field, so each test can read
 * its label and route-line layers without attaching a fragment. One test feeds a three-point
 * history to addTile and follows label rank and icon as the selection moves, then checks that
 * clear empties both layers. The other checks that moveCamera keeps the previous zoom when given
 * -1.
 */
package app.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.map.MapInitializer;

import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.label.Label;

import java.util.ArrayList;
import java.util.List;

import maps.model.CameraPosition2;
import maps.model.MapController;
import maps.model.MapMarker;
import maps.model.MapProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Kakao map's presenter, reached as the view models reach it: MapInitializer's provider, its MapController. */
@RunWith(RobolectricTestRunner.class)
public class KakaoMapPresenterTest {
    /**
     * The two bitmaps have different sizes and are compared by identity, so assertSame shows which
     * one a label's style uses.
     */
    private final Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    private final Bitmap focused = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    private KakaoMap map;
    private MapController controller;

    @Before
    public void setUp() {
        MapProvider provider = new MapInitializer().createMapView("LBA", true, new CameraPosition2(37.5, 127.0, 15f));
        assertTrue(provider.isReady());
        controller = provider.getDelegate();
        // Assigned after the provider reports ready, so every controller call below acts on this
        // map.
        map = new KakaoMap(1f);
        ((KakaoMapPresenter) controller).map = map;
    }

    private MapMarker marker(double lat, double lng, long id) {
        // Only position and id vary; every other marker argument is the same for all markers in
        // these tests.
        return new MapMarker(lat, lng, "", icon, focused, "", false, 1L, id);
    }

    @Test
    public void historyDrawsARouteAndLabelsAndMovesTheSelection() {
        List<MapMarker> history = new ArrayList<>();
        history.add(marker(37.50, 127.00, 1L));
        history.add(marker(37.51, 127.01, 2L));
        history.add(marker(37.52, 127.02, 3L));

        // The 2L argument is the selected id: the assertions expect marker 2 to carry the focused
        // icon and rank 1997, one route line for the history, and a label for each of the three
        // points.
        controller.addTile(2L, history, icon);

        assertEquals(1, map.getRouteLineManager().getLayer().getRouteLineCount());
        List<Label> labels = map.getLabelManager().getLayer().getAllLabels();
        assertEquals(3, labels.size());
        Label selected = labelOf(labels, 2L);
        assertEquals(1997L, selected.getRank());
        assertSame(focused, selected.getStyles().getStyles()[0].getIconStyle().getBitmap());

        // The assertions below read the label list captured earlier: after this call marker 2 is
        // back at rank 1 with the plain icon, and marker 3's label holds rank 1997.
        controller.removeMarkerById(3L);

        assertEquals(1L, labelOf(labels, 2L).getRank());
        assertSame(icon, labelOf(labels, 2L).getStyles().getStyles()[0].getIconStyle().getBitmap());
        assertEquals(1997L, labelOf(labels, 3L).getRank());

        controller.clear();
        assertEquals(0, map.getLabelManager().getLayer().getLabelCount());
        assertEquals(0, map.getRouteLineManager().getLayer().getRouteLineCount());
    }

    @Test
    public void cameraKeepsTheLastRequestedZoomWhenNoneIsGiven() {
        controller.moveCamera(37.40, 127.10, 12f, false);
        assertEquals(12, map.getZoomLevel());
        assertEquals(37.40, map.getCameraPosition().getPosition().latitude, 1e-9);

        // -1f passes no zoom, so the level stays at 12 from the previous call while the position
        // moves to the new longitude.
        controller.moveCamera(37.45, 127.20, -1f, true);
        assertEquals(12, map.getZoomLevel());
        assertEquals(127.20, map.getCameraPosition().getPosition().longitude, 1e-9);
    }

    private static Label labelOf(List<Label> labels, long id) {
        for (Label label : labels) {
            // Each label's tag is the MapMarker it was drawn for; equals on the boxed id compares
            // by value.
            if (Long.valueOf(id).equals(((MapMarker) label.getTag()).id)) {
                return label;
            }
        }
        // Throwing here names the missing id rather than failing later with a
        // NullPointerException.
        throw new AssertionError("no label for " + id);
    }
}
