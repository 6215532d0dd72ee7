/*
 * Packs two place-lookup coroutine bodies into one suspend function object. The constructor fixes
 * kind and stores the view model and coordinates. Kind 0 returns the view model's searchPlaces
 * result for a query. Kind 1 queries nearby places and reports a name back on the main dispatcher.
 */
package app.find.search

import app.obtazo.ui.MapViewModel
import app.log.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Coroutine bodies for place searches; kind selects which one runs.
class SearchPlacesCoroutine : suspend (CoroutineScope) -> Any? {
	private val kind: Int
	private val latitude: Double
	private val longitude: Double
	private val target: Any?
	private val payload: Any

	/**
	 * The query goes into payload and is cast back to String in branch 0.
	 */
	constructor(latitude: Double, longitude: Double, viewModel: PlaceSearchViewModel, query: String) { kind = 0; target = viewModel; payload = query; this.latitude = latitude; this.longitude = longitude }
	constructor(mapViewModel: MapViewModel, latitude: Double, longitude: Double) { kind = 1; target = null; payload = mapViewModel; this.latitude = latitude; this.longitude = longitude }

	override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
		// searchPlaces
		0 -> (target as PlaceSearchViewModel).searchPlaces(latitude, longitude, payload as String)
		// look up the place name at the position and pass it on
		else -> {
			val mapViewModel = payload as MapViewModel
			// Coordinates are passed to the service as strings.
			val result = mapViewModel.searchPlaceService.getNearbyPlaces(latitude.toString(), longitude.toString())
			result.onSuccess { places ->
				val name = places.firstOrNull()?.name ?: ""
				withContext(Dispatchers.Main) { mapViewModel.applySearchResult(latitude, longitude, name) }
			}
			result.onFailure { error ->
				AppLogger.logError("MapViewModel", "searchPlaces", "onFailure - $error")
				// On failure the same callback runs with an empty name, so the map view model is
				// updated either way.
				withContext(Dispatchers.Main) { mapViewModel.applySearchResult(latitude, longitude, "") }
			}
			Unit
		}
	}
}
