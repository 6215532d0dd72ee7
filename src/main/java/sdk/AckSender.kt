package sdk

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.samsung.android.mcf.proximity.ProximityManager

/**
 * The push-token helpers RegisterPushTokenUseCase calls: the masked token for logs and the
 * capability suffix of the feature string it registers. The same bodies sit, among unrelated
 * members, in the merge host app.sync.util.AckSender (maskString, getExtraCapabilities), which
 * does not compile.
 */
object AckSender {
    /** "abcdefgh" gives "...defgh (8)"; null or empty gives "null", under five characters "invalid". */
    @JvmStatic
    fun maskToken(s: String?): String {
        if (TextUtils.isEmpty(s)) return "null"
        val length = s!!.length
        if (length < 5) return "invalid"
        return "..." + s.substring(length - 5, length) + " ($length)"
    }

    /**
     * Each entry starts with a comma, e.g. ",UWB,WIFI_RTT"; no support gives "". Every entry
     * needs the proximity service; UWB also needs API 34 and channel sounding API 36.
     */
    @JvmStatic
    fun featureSuffix(context: Context): String {
        val pm = context.packageManager
        val capabilities = StringBuilder()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && pm.hasSystemFeature("android.hardware.uwb") &&
            isProximityServiceAvailable(context)
        ) {
            capabilities.append(",UWB")
        }
        if (isProximityServiceAvailable(context) && pm.hasSystemFeature("android.hardware.wifi.aware") &&
            pm.hasSystemFeature("android.hardware.wifi.rtt")
        ) {
            capabilities.append(",WIFI_RTT")
        }
        if (Build.VERSION.SDK_INT >= 36 && pm.hasSystemFeature("android.hardware.bluetooth_le.channel_sounding") &&
            isProximityServiceAvailable(context)
        ) {
            capabilities.append(",BT_CS")
        }
        return capabilities.toString()
    }

    private fun isProximityServiceAvailable(context: Context): Boolean =
        ProximityManager.getServiceVersionCode(context) >= 200162000L
}
