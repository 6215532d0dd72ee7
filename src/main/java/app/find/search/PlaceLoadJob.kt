/*
 * Seeds the place state from the device location: after loading the current location, it requests
 * a fix, reverse-geocodes it on the dispatcher and stores the result.
 */
package app.find.search

import account.SAManager
import address.AddressType
import kotlinx.coroutines.withContext

suspend fun MapSearchViewModel.loadPlace() {
    loadCurrentLocation()
    val result = geocodeUseCase.requestLocation(appContext)
    // On failure the state becomes an empty placeholder item at zero coordinates rather than
    // staying unset.
    if (result.isFailure) {
        placeState.value = GeofenceItem("", 0.0, 0.0, 150, "", null, null)
        return
    }
    val loc = result.getOrThrow()
    val address = withContext(dispatcher) {
        getAddressUseCase.getAddress(
            loc.latitude.toString(),
            loc.longitude.toString(),
            (accountManager as SAManager).buildAccountInfo().accountValue,
            AddressType.SEARCH_ADDRESS
        )?.address ?: ""
    }
    placeState.value = GeofenceItem(
        "",
        loc.latitude,
        loc.longitude,
        150,
        address,
        null,
        null
    )
}
