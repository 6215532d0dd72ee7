package app.device.lock

import app.repository.CardsRepository as DeviceCommandSender
import app.data.local.DatabaseDataSource as DeviceRepository
import repository.PassRepository as DeviceLockInfoCache
import repository.WalletRepository as WalletLockInfoCache
import app.log.Logger2 as Logger
import app.util.mask
import com.samsung.android.app.find.core.model.device.DeviceSupportFeature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The feature bits are read and written on Dispatchers.IO, while the cache lookups run in the
 * caller's context.
 */
class CheckPassPayLockUseCase(
    private val deviceRepository: DeviceRepository,
    private val lockCache: DeviceLockInfoCache,
    private val walletCache: WalletLockInfoCache,
    private val commandSender: DeviceCommandSender
) {
    /**
     * Resolves and applies current device support feature flags for lock screen.
     *
     * @param deviceId device identifier.
     * @param mobileCode mobile code. If null, no wallet ids are looked up and no wallet card state fetch is started.
     * @return resolved device support feature bits after update.
     */
    suspend operator fun invoke(deviceId: String, mobileCode: String?): Int {
        val passIds = lockCache.getIds()

        // Yields an empty set when mobileCode is null
        val walletIds = walletCache.getIds(mobileCode)

        // Ids are masked before logging; mobileCode is logged as given.
        Logger.i(
            "CheckPassPayLockUseCase", "invoke",
            "" +
                    "passIds : ${passIds.map { it.mask() }}, " +
                    "walletIds : ${walletIds.map { it.mask() }}, " +
                    "deviceId : ${deviceId.mask()}, " +
                    "mobileCode : $mobileCode"
        )

        // Support is plain membership of the device id in each cached set. Pass and wallet are
        // decided separately, so both, one or neither bit may end up set.
        val passSupport = deviceId in passIds
        val walletSupport = deviceId in walletIds

        // Card state is fetched only for a device found in the wallet ids, before the flags are
        // written.
        if (walletSupport && mobileCode != null) {
            commandSender.fetchWalletCardState(deviceId, mobileCode)
        }

        // Both lock bits are cleared first and then set again only from the current id sets, so a
        // device that leaves a list loses its bit. Other feature bits are kept as read.
        return withContext(Dispatchers.IO) {
            val currentFlags = deviceRepository.getDeviceSupportFeatures(deviceId)
            val resetFlags =
                currentFlags and (DeviceSupportFeature.FEATURE_LOCK_PASS.bit or DeviceSupportFeature.FEATURE_LOCK_PAY.bit).inv()
            var flags = resetFlags
            if (passSupport) {
                flags = flags or DeviceSupportFeature.FEATURE_LOCK_PASS.bit
            }
            if (walletSupport) {
                flags = flags or DeviceSupportFeature.FEATURE_LOCK_PAY.bit
            }

            // The written value is also the return value, so callers get exactly what was stored.
            flags.also {
                deviceRepository.updateDeviceSupportFeature(deviceId, it)
            }
        }
    }
}
