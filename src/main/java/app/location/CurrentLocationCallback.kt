package app.location

/**
 * Receives the result of a current-location request (DeviceListViewModel.requestCurrentLocation):
 * the Result that DelegatingAdapter.fetchCurrentLocation gives.
 */
fun interface CurrentLocationCallback {
    fun onResult(location: Any?)
}
