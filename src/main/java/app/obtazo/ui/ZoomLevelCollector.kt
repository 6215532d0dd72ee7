/*
 * Logs each collected zoom level next to the current defaultZoom and keeps the new value only if
 * it is above zero, so 0.0 or -1.0 leaves the default unchanged.
 */
package app.obtazo.ui

import app.log.Logger2

class ZoomLevelCollector(val viewModel: MapViewModel) : suspend (Float) -> Unit {
    override suspend fun invoke(zoomLevel_: Float) {
        viewModel.defaultZoom = viewModel.defaultZoom.let {
            Logger2.logInfo("MapViewModel", "getLastZoomLevelUseCase", "$it -> $zoomLevel_")
            if (zoomLevel_ > 0.0f) zoomLevel_
            else it
        }
    }
}
