/*
 * When invoked, asks the repository to refresh the pending device for model, passing
 * EventHandlerFunction(15).
 */
package app.find.repository

import app.e2ee.EventHandlerFunction

class DeviceRequestCoroutine(private val repository: ObtaZoRepositoryImpl, private val model: String) {

    suspend operator fun invoke() {
        repository.refreshPendingDevice(model, EventHandlerFunction(15))
    }
}
