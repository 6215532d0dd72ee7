/*
 * Makes one remote setTimeout call for the device and period. A successful reply becomes a
 * TagLinkShare stored through the provider's saveCache, so the provider's cache flow shows it as
 * well.
 */
package app.linkshare

import app.log.Logger2
import app.device.mapping.RemoteEntityMapper
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess
import app.util.DeviceIdMasker as AckSender
import com.samsung.android.sdk.find.internal.base.rest.entity.RemoteLinkShare

// Creates a link share for a device on the server and caches the mapped result.
class CreateLinkShareCoroutine(val deviceId: String, val periodInSeconds: Long, val provider: LinkShareResourceProvider) {
    /**
     * A DecryptFailure is logged with the masked id and returned unchanged. Only a DecryptSuccess
     * is mapped and cached, and the success returned wraps the mapped entity, not the raw reply.
     */
    suspend operator fun invoke(): DecryptResult<*> {
        Logger2.d("LinkShareResourceProviderImpl", "create", "deviceId: " + AckSender.mask(this.deviceId) + ", periodInSeconds=" + this.periodInSeconds)
        val result = this.provider.remoteInterface.setTimeout(this.deviceId, this.periodInSeconds)
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger2.error("LinkShareResourceProviderImpl", "create", "onFailure: " + AckSender.mask(this.deviceId) + " - " + error)
        }
        return if (result is DecryptFailure) {
        result
    } else if (result is DecryptSuccess) {
        val entity = RemoteEntityMapper.toLinkShare(result.value)
        provider.saveCache(deviceId, entity)
        DecryptSuccess(entity)}  
    else {
        throw NoWhenBranchMatchedException()
    }
    }
}
