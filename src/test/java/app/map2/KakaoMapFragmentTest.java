/*
 * Runs the Kakao map provider in a bare FragmentActivity: MapInitializer creates a provider for
 * map id MAIN at 37.5665, 126.978, zoom 14. A camera-idle callback and a fragment-result listener
 * are registered before the provider's fragment is added. The looper is then idled, and the test
 * checks that the ready result carries the map id, that the presenter's map has the requested zoom
 * and position, and that exactly one idle event reported the start position.
 */
package app.map2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.map.MapInitializer;

import com.kakao.vectormap.KakaoMap;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import maps.model.CameraPosition2;
import maps.model.MapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Kakao map screen as a view model opens it: MapInitializer's provider builds the fragment, which shows the map. */
@RunWith(RobolectricTestRunner.class)
public class KakaoMapFragmentTest {

    @Test
    public void mapOpensAtTheStartPositionAndReportsReady() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapProvider provider = new MapInitializer().createMapView("MAIN", true, new CameraPosition2(37.5665, 126.978, 14f));
        List<CameraPosition2> idle = new ArrayList<>();
        // Registered before the fragment is added so the idle event at the start position is
        // caught; the Java lambda returns Unit.INSTANCE to fit the Kotlin function type.
        provider.getProjection().setOnCameraIdle(position -> {
            idle.add(position);
            return Unit.INSTANCE;
        });
        // A one-element array lets the listener store the result, since a Java lambda can only
        // capture effectively final locals.
        Bundle[] ready = new Bundle[1];
        activity.getSupportFragmentManager().setFragmentResultListener("key_map_ready", activity, (key, result) -> ready[0] = result);

        // commitNow attaches the fragment synchronously, and the idle that follows runs whatever
        // the fragment posted to the main looper before the assertions read it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, provider.getFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ready[0]);
        assertEquals("MAIN", ready[0].getString("key_map_id"));
        KakaoMap map = ((KakaoMapPresenter) provider.getDelegate()).map;
        assertNotNull(map);
        // The float zoom 14f given at creation reads back as integer level 14.
        assertEquals(14, map.getZoomLevel());
        assertEquals(37.5665, map.getCameraPosition().getPosition().latitude, 1e-9);
        assertEquals(1, idle.size());
        assertEquals(126.978, idle.get(0).longitude, 1e-9);
    }
}
