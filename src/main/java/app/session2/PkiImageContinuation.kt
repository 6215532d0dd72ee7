/*
 * Adapts the companion extension downloadPkiImageIfNeeded into a suspend function value that
 * fetchProducts takes as downloadImage.
 */
package app.session2

import app.pki2.PkiData

internal class PkiImageContinuation(
    private val repository: DeviceModelRepository,
) : suspend (PkiData) -> String {

    override suspend operator fun invoke(pkiData: PkiData): String {
        return with(DeviceModelRepository) { repository.downloadPkiImageIfNeeded(pkiData) }
    }
}
