package app.locationhistory

import app.map.MapInitializer
import app.map3.MarkerBitmaps
import listeners.CameraChangeListener
import maps.model.MapProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The location-history map follows the place shown: the Korean map for a point in Korea, the global
 * map elsewhere; the screen is told of each new map, and only of a new one.
 */
@RunWith(RobolectricTestRunner::class)
class LocationHistoryMapViewModelTest {
    @Test
    fun mapFollowsThePlaceShown() {
        val viewModel = LocationHistoryMapViewModel(RuntimeEnvironment.getApplication(), MarkerBitmaps(), MapInitializer())
        val shown = mutableListOf<MapProvider>()
        viewModel.mapEvents = CameraChangeListener { shown += it }

        viewModel.selectMap(37.5665, 126.978) // Seoul
        assertEquals(1, shown.size)
        assertTrue(shown[0].isReady()) // the Korean map
        assertFalse(viewModel.mapSwitched)

        viewModel.selectMap(35.1796, 129.0756) // Busan: same map
        assertEquals(1, shown.size)

        viewModel.selectMap(48.8566, 2.3522) // Paris
        assertEquals(2, shown.size)
        assertFalse(shown[1].isReady()) // the global map
        assertTrue(viewModel.mapSwitched)
        assertEquals(shown[1], viewModel.mapPresenter)
    }
}
