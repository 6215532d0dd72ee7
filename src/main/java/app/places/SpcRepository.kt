package app.places

import app.search.model.SearchPlaceModel
import app.util2.HelperUtils

class SpcRepository(
    private val spcRemoteDataSource: SpcNetworkDataSource
) {

    suspend fun getNearbyPlaces(
        latitude: String,
        longitude: String
    ): Result<List<SearchPlaceModel>> {

        // Checked before any request, so a blank coordinate never reaches the network.
        if (latitude.isBlank() || longitude.isBlank()) {
            return Result.failure(Exception("lat or lng is blank"))
        }

        // The nearby list is fixed at 10 results and, unlike the keyword search, is not filtered.
        val placesSearchResponse =
            spcRemoteDataSource.searchPlaces(latitude, longitude, 10)

        if (placesSearchResponse.isSuccess) {
            val st = placesSearchResponse.getOrThrow().results.map {
                gc.w_2.a(it)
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
            // Each raw result is mapped to a SearchPlaceModel before filtering.
            val st = placesSearchResponse.getOrThrow().results.map {
                gc.w_2.a(it)
            }

            // Keep only places with an address, a name and a non-zero position
            val results = st.filter {
                val it2 = it as SearchPlaceModel
                it2.address.isNotBlank() &&
                        it2.name.isNotBlank() &&
                        it2.latitude != 0.0 &&
                        it2.longitude != 0.0
            }

            return Result.success(results)
        }

        // A failed Result carries its exception, which is passed through unchanged.
        val error = placesSearchResponse.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        return Result.failure(Exception("Unknown error"))
    }

}
