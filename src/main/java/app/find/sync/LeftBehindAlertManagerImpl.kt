/*
 * Keeps an in-memory list of (tag id, linked device id) pairs for tags whose Left Behind Alert is
 * on, and puts a firmware check in front of turning an alert on. setTagState calls
 * checkFirmwareForAlert. That method reads the device's cached metadata through
 * checkFirmwareFromMetaData and, when enabling, refuses unless the firmware reaches version 0.5.3;
 * otherwise it hands the request to the connection manager's connectWithTimeout. Only when that
 * result yields a value does setTagState replace the tag's entry (enable) or drop it (disable) in
 * _tagStates, which readers observe through tagStates. The init block also starts collecting the
 * support client's state into busy on a background dispatcher.
 */
package app.find.sync

import app.bridge.GattConnectionManager
import app.error.LeftBehindAlertError
import app.exception.LeftBehindException
import app.find.coroutine.StDeviceResourceProvider
import dispatch.CoroutineDispatchers
import result.DecryptResult
import result.getOrDefault
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.log.Logger2 as FindLogger
import app.util.mask as masked
import java.util.concurrent.locks.ReentrantLock
import result.DecryptSuccess
import result.DecryptFailure
import com.samsung.android.sdk.find.internal.entity.StDevice

/**
 * [LeftBehindAlertManagerImpl] used for managing Left Behind Alert state for each bind tag.
 * It maintains an internal state using a [MutableStateFlow].
 */
internal class LeftBehindAlertManagerImpl @Inject constructor(
    @JvmField val coreAdapter: GattConnectionManager,
    private val stDeviceResource: StDeviceResourceProvider,
        dispatchers: CoroutineDispatchers
) : SyncMarker {

    /**
     * Holds at most one pair per tag id, since setTagState filters out the old entry before adding
     * one. The second value is the linked device id, or an empty string when none was given on
     * enable.
     */
    @JvmField val _tagStates = MutableStateFlow(listOf<Pair<String, String?>>())
    /**
     * Read-only view of _tagStates for observers; setTagState changes the list only by writing
     * _tagStates.
     */
    @JvmField val tagStates = _tagStates.asStateFlow()

    @JvmField val lock = ReentrantLock()
    /**
     * Overwritten by every state value the support client emits, from the collector started in
     * init.
     */
    @JvmField var busy = false

    init {
        FindLogger.logInfo("LeftBehindAlertManagerImpl", "init", ">> HIT <<")
        CoroutineScope(dispatchers.background).launch { refreshDataStates() }
        // The tag service is connected (busy) while the SmartTag SDK's support client is ready.
        CoroutineScope(dispatchers.background).launch {
            (coreAdapter.tagManager.supportHolder.client as support.ApiClient).state.collect { busy = it }
        }
    }

    private suspend fun refreshDataStates() {
    }

    suspend fun checkFirmwareFromMetaData(did: String): DecryptResult<Boolean> {
        var supported = false
        // The false argument is passed straight through to fetchAsync. A failure here is only
        // logged; the resulting null device then falls through to the failure result at the end.
        val r = stDeviceResource.fetchAsync(did, false)
        if (r.exceptionOrNull() != null) {
            FindLogger.logVerbose("LeftBehindAlertManagerImpl", "checkFirmwareFromMetaData", "failed to retrieve metadata from cache")
        }
        val device = r.getOrNull() as StDevice?
        device?.metadata?.let { metadata ->
            val firmware = metadata.firmware
            // The spec version is checked first. Only if it is missing or below 0.5.3 does the
            // method look at the latest firmware's supported version.
            val specVersion = firmware?.specVersion
            val specSupported: Boolean?
            if (specVersion == null) {
                FindLogger.logInfo("LeftBehindAlertManagerImpl", "checkFirmwareOnCloud", "(${did.masked()}) -> specVersion is null")
                // A missing spec version leaves specSupported null, which the check below treats
                // the same as an unsupported one.
                specSupported = null
            } else {
                FindLogger.logInfo("LeftBehindAlertManagerImpl", "checkFirmwareFromMetaData", "(${did.masked()}) -> specVersion: $specVersion")
                // For example, a spec version of 0.6.0 becomes (0, 6, 0), which beats (0, 5, 3) on
                // the minor number, so the method returns success with true at once.
                val versionValue = getVersionValue(specVersion)
                val requiredSpecLevel = "0.5.3"
                val supportingValue = getVersionValue(requiredSpecLevel)
                specSupported =
                    compareVersion(versionValue, supportingValue)
            }
            if (specSupported == true) {
                return DecryptSuccess(true)
            }
            // Fallback: the latest firmware's supported version decides the result by the same
            // 0.5.3 threshold. With no such value, supported stays false and the method returns
            // success(false), not a failure.
            val supportedVersion = metadata.firmware?.latestFirmware?.data?.supportedVersion
            if (supportedVersion != null) {
                FindLogger.logInfo("LeftBehindAlertManagerImpl", "checkFirmwareFromMetaData", "(${did.masked()}) -> supportedVersion: $supportedVersion")
                val versionValue = getVersionValue(supportedVersion)
                val requiredSpecLevel = "0.5.3"
                val supportingValue = getVersionValue(requiredSpecLevel)
                supported =
                    compareVersion(versionValue, supportingValue)
            } else {
                FindLogger.logInfo("LeftBehindAlertManagerImpl", "checkFirmwareFromMetaData", "(${did.masked()}) -> no supportedVersion")
            }
            return DecryptSuccess(supported)
        }
        FindLogger.logVerbose("LeftBehindAlertManagerImpl", "checkFirmwareFromMetaData", "metadata is null")
        // Reached only when the device or its metadata is null. It uses code 5 here, whereas
        // checkFirmwareForAlert uses code 2 for a rejected enable.
        return DecryptFailure(
            LeftBehindAlertError(
                LeftBehindException(5, "failed to get meta data for firmware")
            )
        )
    }

    // True when val1 is the same as or newer than val2 (major, minor, build)
    private fun compareVersion(
        val1: Triple<Int, Int, Int>,
        val2: Triple<Int, Int, Int>
    ): Boolean {
        // Compared from major down: (0, 5, 2) against (0, 5, 3) fails all three clauses, while (1,
        // 0, 0) passes the first clause even though its minor and build are lower.
        return val1.first > val2.first ||
            val1.first >= val2.first && val1.second > val2.second ||
            val1.first >= val2.first && val1.second >= val2.second && val1.third >= val2.third
    }

    private fun getVersionValue(version: String): Triple<Int, Int, Int> {
        // Expects exactly three dot-separated parts; any other count yields (0, 0, 0), and a part
        // that is not a number becomes 0, so 1.x.3 gives (1, 0, 3). Since (0, 0, 0) is below
        // 0.5.3, a version with the wrong number of parts counts as unsupported.
        val specCodes = version.split(".")
        val verMajor: Int
        val verMinor: Int
        val verBuild: Int
        if (specCodes.size != 3) {
            FindLogger.logVerbose("LeftBehindAlertManagerImpl", "SpecVersion", "invalid code:(${version})")
            verMajor = 0
            verMinor = 0
            verBuild = 0
        } else {
            verMajor = specCodes[0].toIntOrNull() ?: 0
            verMinor = specCodes[1].toIntOrNull() ?: 0
            verBuild = specCodes[2].toIntOrNull() ?: 0
        }
        return Triple(verMajor, verMinor, verBuild)
    }

    suspend fun checkFirmwareForAlert(
        did: String,
        enable: Boolean
    ): DecryptResult<Unit> {
        // A failed metadata lookup counts as false here, so its error is not passed on. The result
        // only matters when enabling, because disabling ignores it.
        val fwChecked = checkFirmwareFromMetaData(did).getOrDefault(false)
        if (enable && fwChecked.not()) {
            return DecryptFailure(
                LeftBehindAlertError(
                    LeftBehindException(2, "checkFirmwareFromMetaData is false")
                )
            )
        }
        // Both enabling and disabling end in connectWithTimeout, which receives the enable flag;
        // its result becomes this method's result.
        return coreAdapter.connectWithTimeout(did, enable)
    }

    suspend fun setTagState(
        did: String,
        linkedDeviceId: String?,
        enable: Boolean
    ): DecryptResult<Unit> {
        // The caller gets checkFirmwareForAlert's result unchanged. The also block only updates
        // the list as a side effect, and leaves early when getOrNull gives null.
        return checkFirmwareForAlert(did, enable).also { r ->
            r.getOrNull() ?: return@also

            if (enable) {
                FindLogger.logInfo("LeftBehindAlertManagerImpl", "enableTagState", "did:${did.masked()}, linked:${linkedDeviceId.masked()}")
                // Removing any earlier pair for this id before appending keeps one entry per tag
                // and moves a re-enabled tag to the end of the list.
                val filtered = tagStates.value.filterNot { it.first == did }
                val updated = filtered.toMutableList()
                updated.add(Pair(did, linkedDeviceId ?: ""))
                _tagStates.value = updated

                return@also
            }
            /*
           * Disable the tag state for this device
           */
            FindLogger.logInfo("LeftBehindAlertManagerImpl", "disableTagState", "did:${did.masked()}")

            val filtered = tagStates.value.filterNot { did == it.first }
            // Disabling an id that is not in the list assigns an equal list; StateFlow does not
            // emit a value equal to its current one, so observers see no change.
            _tagStates.value = filtered
        }
    }
}
