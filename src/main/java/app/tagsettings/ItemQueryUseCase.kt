package app.tagsettings

import app.sharing3.Marker

class ItemQueryUseCase(val repository: Marker) {
    /**
     * Returns the repository's battery level result for the item, unchanged.
     */
    suspend operator fun invoke(key: String) = repository.fetchDeviceInfo(key)
}
