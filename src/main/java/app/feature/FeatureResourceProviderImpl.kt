package app.feature

import android.content.Context
import app.device.mapping.RemoteEntityMapper
import app.finddevice.model.DeviceFeature
import app.log.Logger2
import app.remote.RemoteFindService
import dispatch.CoroutineDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import result.DecryptFailure
import result.DecryptResult
import result.DecryptSuccess

/**
 * The Find SDK's tag features (log tag FeatureResourceProviderImpl; written from its callers,
 * app.find.sync.SwitchingProvider, DeviceManagerImpl and GetDeviceDetailBlock): what a tag can do
 * (ring, LED, lost mode, left-behind alert, UWB...) follows from its vendor's firmware metadata,
 * which the Find server gives by model, setup id and firmware version; the features found are kept
 * by device id ([savedFeatures]).
 */
class FeatureResourceProviderImpl(
    private val context: Context,
    private val remoteInterface: RemoteFindService,
    private val dispatchers: CoroutineDispatchers,
) {
    val savedFeatures = MutableStateFlow<Map<String, Set<DeviceFeature>>>(emptyMap())

    fun flowOfSupportedFeatures(): Flow<Map<String, Set<DeviceFeature>>> = savedFeatures

    suspend fun getDeviceFeature(deviceId: String, mnId: String, setupId: String, firmwareVersion: String): DecryptResult<Set<DeviceFeature>> {
        savedFeatures.value[deviceId]?.let { return DecryptSuccess(it) }
        return when (val result = remoteInterface.fetchFirmwareMetadata(mnId, setupId, firmwareVersion)) {
            is DecryptFailure -> {
                Logger2.w("FeatureResourceProviderImpl", "getDeviceFeature", "onFailure: ${result.error}")
                result
            }
            is DecryptSuccess -> {
                @Suppress("UNCHECKED_CAST")
                val features = RemoteEntityMapper.toFeatureSet(result.value) as Set<DeviceFeature>
                savedFeatures.update { it + (deviceId to features) }
                DecryptSuccess(features)
            }
        }
    }
}
