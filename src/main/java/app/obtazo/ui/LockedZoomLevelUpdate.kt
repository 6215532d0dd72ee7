/*
 * Saves a zoom level to preferences while holding the view model's lazyHolder lock; the finally
 * block releases the lock even if the write throws.
 */
package app.obtazo.ui

import app.data.prefs.AppPreferencesDataSource
import kotlinx.coroutines.CoroutineScope

class LockedZoomLevelUpdate(val viewModel: MapViewModel, val zoomLevel_: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.lazyHolder.lock()
        try {
            viewModel.appPreferencesDataSource.setLastZoomLevel(zoomLevel_)
        } finally {
            viewModel.lazyHolder.unlock()
        }
    }
}
