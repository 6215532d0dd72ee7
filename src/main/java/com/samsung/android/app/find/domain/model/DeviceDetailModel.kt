/*
 * Holds the capability flags and detail lists of one device, keyed by device and hash id. Most
 * fields default to false or null, so callers set only what they know. Two derived properties read
 * the offline-find config string, and toString passes identifiers through log().
 */
package com.samsung.android.app.find.domain.model

data class DeviceDetailModel(
        val deviceId: String,
        val hashId: String,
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
        val isCradle: Boolean = false,
        val ringOnWear: Boolean = false,
        val units: String? = null,
        val featureRing: List<DetailDataRing>? = null,
        val battery: List<DetailDataBattery>? = null,
        val privateIds: List<String>? = null,
        val offlineFindConfig: String = "",
        val notifyMeWhenFound: DetailDataNotifyMe? = null,
        val lockFeature: LockFeature? = null,

        ) {

    /**
     * True only when offlineFindConfig equals "SECURE" in any letter case; the empty default gives
     * false.
     */
    val encryptState: Boolean
        get() = offlineFindConfig.equals("SECURE", ignoreCase = true)

    /**
     * True for "SECURE" or "NORMAL" in any case, so "normal" gives true while encryptState stays
     * false; any other value, including empty, gives false.
     */
    val offlineFindState: Boolean
        get() = encryptState || offlineFindConfig.equals("NORMAL", ignoreCase = true)


    fun isLockFeatureSupported(): Boolean {
        // A null lockFeature yields false; otherwise any one of the four lock flags being set is
        // enough.
        return lockFeature?.let {
            it.lockPowerOff || it.screenLock || it.payLock || it.passLock
        } ?: false
    }

    override fun toString(): String {
        // deviceId, btAddress and each privateIds entry go through log(); hashId is left out of
        // the output.
        return "[deviceId:${deviceId.log()}, location:$location, ring:$ring, ringStop:$ringStop, offlineFind:$offlineFind, uwb:$uwb, " +
                "vibrate:$vibrate, led:$led, fmmLite:$fmmLite, btAddress:${btAddress?.log()}, isLostModeSupport:$isLostModeSupport, isCradle:$isCradle, " +
                "ringOnWear:$ringOnWear, units:$units, featureRing:$featureRing, battery:$battery, privateIds:${privateIds?.map { it.log() }}, " +
                "offlineFindConfig:$offlineFindConfig, notifyMeWhenFound:$notifyMeWhenFound, lockFeature:$lockFeature]"
    }
}
