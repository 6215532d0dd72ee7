package app.safeplace

import address.AddressRepository
import app.sharing3.LeftBehindAlertRepository

/**
 * Loads the safe place recommendation for the main screen, with its address looked up through
 * [addressRepository] (SwitchCollector kind 3 reads it).
 */
class PlaceLoader(
    val leftBehindAlertRepository: LeftBehindAlertRepository,
    val addressRepository: AddressRepository,
)
