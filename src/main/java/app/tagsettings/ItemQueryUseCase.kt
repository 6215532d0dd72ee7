package app.tagsettings

import app.sharing3.Marker

class ItemQueryUseCase(val repository: Marker) {
    /**
     * Returns whatever peekItem yields for the key, unchanged.
     */
    suspend operator fun invoke(key: String) = repository.peekItem(key)
}
