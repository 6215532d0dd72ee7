package app.safeplace

import app.sharing3.LeftBehindAlertRepository

/**
 * Reads the safe places (the "getSafePlaceUseCase" of the LBA screens and the LBA notification
 * worker) from the left-behind-alert repository.
 */
class AddressResolver(val leftBehindAlertRepository: LeftBehindAlertRepository)
