/*
 * Holds one device's detail data: capability flags, configuration strings and nested ring,
 * battery, notify-me and lock records, all with defaults so a model can be built from partial
 * data. Two derived flags read the offlineFindConfig prefix, features packs the lock capabilities
 * and lost-mode support into an Int bitmask of DeviceSupportFeature bits, and toString prints
 * every field except hashId, passing identifiers through DeviceIdMasker.
 */
package com.samsung.android.app.find.core.model.device

import app.util.DeviceIdMasker

data class DeviceDetailModel(
    val deviceId: String = "",
    val hashId: String = "",
    val location: Boolean = false,
    val ring: Boolean = false,
    val ringStop: Boolean = false,
    val offlineFind: Boolean = false,
    val uwb: Boolean = false,
    val vibrate: Boolean = false,
    val led: Boolean = false,
    val fmmLite: Boolean = false,
    val btAddress: String? = null,
    val isLostModeSupport: Boolean = false,
    val inCradle: Boolean = false,
    val ringOnWear: Boolean = false,
    val units: String? = null,
    val findCradle: Boolean = false,
    val featureRing: List<DetailDataRing>? = null,
    val battery: List<DetailDataBattery>? = null,
    val privateIds: List<String>? = null,
    val offlineFindConfig: String = "",
    val notifyMeWhenFound: DetailDataNotifyMe? = null,
    val lockFeature: DetailLockFeature? = null,
    val lock: DetailLock? = null,
    val lockOperation: DetailLockOperation? = null,
    val customerCode: String? = null,
    val mobileCountryCode: String? = null
) {
    /**
     * The prefix check ignores case, so "secure..." also counts, while the empty default gives
     * false.
     */
    val encryptState: Boolean
        get() = offlineFindConfig.startsWith("SECURE", true)

    /**
     * True for a config starting with SECURE or NORMAL in any case; for example "Normal" gives
     * true, and "" or any other prefix gives false.
     */
    val offlineFindState: Boolean
        get() = encryptState || offlineFindConfig.startsWith("NORMAL", true)

    val features: Int
        get() {
            // Starts at zero, so a null lockFeature with no lost-mode support yields 0.
            var feature = 0
            lockFeature?.let {
                if (it.lockPowerOff) {
                    // A plain assignment gives the same result as OR here, because feature is
                    // still zero at this point.
                    feature = DeviceSupportFeature.FEATURE_LOCK_POWER_OFF.bit
                }
                // lockFeature is a val, so this reads the same object as it.
                if (lockFeature?.screenLock == true) {
                    feature = feature or DeviceSupportFeature.FEATURE_LOCK_SCREEN_OFF.bit
                }
                if (lockFeature?.payLock == true) {
                    feature = feature or DeviceSupportFeature.FEATURE_LOCK_PAY.bit
                }
                if (lockFeature?.passLock == true) {
                    feature = feature or DeviceSupportFeature.FEATURE_LOCK_PASS.bit
                }
            }
            // Checked outside the let block, so the lost-mode bit is set even when lockFeature is
            // null.
            if (isLostModeSupport) {
                feature = feature or DeviceSupportFeature.FEATURE_SUPPORT_LOST_MODE.bit
            }
            // Example: lockPowerOff and payLock true with lost mode supported returns the OR of
            // those three bits.
            return feature
        }

    // Identifiers are masked before they are written out
    override fun toString(): String {
        return StringBuilder().run {
            // deviceId is masked with false as the second argument, while each privateIds entry
            // below uses mask's one-argument form.
            append("[deviceId:").append(DeviceIdMasker.mask(deviceId, false))
                .append(", location:").append(location)
                .append(", ring:").append(ring)
                .append(", ringStop:").append(ringStop)
                .append(", offlineFind:").append(offlineFind)
                .append(", uwb:").append(uwb)
                .append(", vibrate:").append(vibrate)
                .append(", led:").append(led)
                .append(", fmmLite:").append(fmmLite)
                .append(", btAddress:").append(btAddress?.let {
                    // A null btAddress skips masking, and the builder appends the text null.
                    DeviceIdMasker.mask(it, false)
                })
                .append(", isLostModeSupport:").append(isLostModeSupport)
                .append(", inCradle:").append(inCradle)
                .append(", ringOnWear:").append(ringOnWear)
                .append(", units:").append(units)
                .append(", findCradle:").append(findCradle)
                .append(", featureRing:").append(featureRing)
                .append(", battery:").append(battery)
                .append(", privateIds:").append(privateIds?.map {
                    // Each private id is masked separately, so the list keeps its length, and a
                    // null list prints as null.
                    DeviceIdMasker.mask(it)
                })
                .append(", offlineFindConfig:").append(offlineFindConfig)
                .append(", notifyMeWhenFound:").append(notifyMeWhenFound)
                .append(", lockFeature:").append(lockFeature)
                .append(", lock:").append(lock)
                .append(", lockOperation:").append(lockOperation)
                .append(", customerCode:").append(customerCode)
                .append(", mobileCountryCode:").append(mobileCountryCode)
                .append("]")
                .toString()
        }
    }
}
