package listeners

import maps.model.MapProvider

/**
 * The map events of the location-history map: told each time its view model creates a map
 * provider (first map, or a switch between the Korean and the global map), so that the screen
 * shows the new map. The view model starts with one that does nothing; the screen sets its own.
 */
fun interface CameraChangeListener {
    fun onMapChanged(provider: MapProvider)

    /** Registers the new presenter: the screen is told about it. */
    fun addFindMapPresenter(provider: MapProvider) = onMapChanged(provider)
}
