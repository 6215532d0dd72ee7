/*
 * Reverse-geocodes a coordinate pair through the view model's address use case, returning an empty
 * string when nothing is found.
 */
package app.find.search

import account.SAManager
import address.AddressType

suspend fun MapSearchViewModel.lookupAddress(lat: Double, lng: Double): String {
    val loc = getAddressUseCase.getAddress(
        lat.toString(),
        lng.toString(),
        (accountManager as SAManager).buildAccountInfo().accountValue,
        AddressType.SEARCH_ADDRESS
    )
    return loc?.address ?: ""
}
