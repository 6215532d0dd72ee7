/*
 * Converts place-search responses into SearchPlaceModel lists. Both methods reject blank
 * coordinates before any network call. Each PlaceResult is mapped through toSearchPlaceModel, and
 * failures from the data source are passed on unchanged. Keyword search also drops incomplete
 * entries.
 */
package app.places

import app.search.model.SearchPlaceModel
import app.util2.HelperUtils

/**
 * A place result as the search lists show it: its id, name, distance, address and main geocode
 * (the first commit did this in the R8 static gc.w_2.a). Missing strings become empty, a missing
 * geocode 0.0, which getFilteredPlaces drops.
 */
private fun PlaceResult.toSearchPlaceModel() = SearchPlaceModel(
    placeId ?: "",
    fsqId ?: "",
    name ?: "",
    distance,
    location?.address ?: "",
    location?.addressExtended,
    geocodes?.main?.latitude ?: 0.0,
    geocodes?.main?.longitude ?: 0.0,
)

class SpcRepository(
    private val spcRemoteDataSource: SpcNetworkDataSource
) {

    suspend fun getNearbyPlaces(
        latitude: String,
        longitude: String
    ): Result<List<SearchPlaceModel>> {

        // Blank means empty or whitespace only; "" or "  " fails here without sending any request.
        if (latitude.isBlank() || longitude.isBlank()) {
            return Result.failure(Exception("lat or lng is blank"))
        }

        // Nearby search always asks for at most 10 results.
        val placesSearchResponse =
            spcRemoteDataSource.searchPlaces(latitude, longitude, 10)

        if (placesSearchResponse.isSuccess) {
            // getOrThrow cannot throw here because isSuccess has just been checked.
            val st = placesSearchResponse.getOrThrow().results.map {
                (it as PlaceResult).toSearchPlaceModel()
            }
            return Result.success(st)
        }

        val error = placesSearchResponse.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        return Result.failure(Exception("Unknown error"))
    }

    suspend fun getFilteredPlaces(
        placeDescription: String,
        latitude: String,
        longitude: String,
        limit: Int
    ): Result<List<SearchPlaceModel>> {

        if (latitude.isBlank() || longitude.isBlank()) {
            return Result.failure(Exception("lat or lng is blank"))
        }

        val placesSearchResponse =
            spcRemoteDataSource.searchPlacesWithKeyword(placeDescription, latitude, longitude, limit)

        if (placesSearchResponse.isSuccess) {
            val st = placesSearchResponse.getOrThrow().results.map {
                (it as PlaceResult).toSearchPlaceModel()
            }

            // Keep only places with an address, a name and a non-zero position
            val results = st.filter {
                // A missing geocode was mapped to 0.0 and is dropped here. A place that really
                // lies at latitude or longitude 0.0 is removed in the same way.
                val place = it as SearchPlaceModel
                place.address.isNotBlank() &&
                        place.name.isNotBlank() &&
                        place.latitude != 0.0 &&
                        place.longitude != 0.0
            }

            // The result may be shorter than limit, or empty, after filtering, and is still a
            // success.
            return Result.success(results)
        }

        val error = placesSearchResponse.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        return Result.failure(Exception("Unknown error"))
    }

}
