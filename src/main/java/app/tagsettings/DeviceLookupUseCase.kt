package app.tagsettings

import app.geo.serialization.FindLocationServiceImpl

class DeviceLookupUseCase(val source: FindLocationServiceImpl) {
    /**
     * Passes offset and timeout straight through to fetchLocation.
     */
    suspend operator fun invoke(offset: Int, timeoutMs: Long) = source.fetchLocation(offset, timeoutMs)
}
