package app.sync2

import android.content.Intent

/** Tells the launches that belong to the family-group opt-in (join) flow from ordinary launches of MainActivity. */
object FamilyGroupUtils {
    private const val DEEP_LINK_SCHEME = "samsungfind"
    private const val ACTION_FAMILY = "com.samsung.android.app.find.action.FAMILY"
    private const val ACTION_DEVICES = "com.samsung.android.app.find.action.DEVICES"

    /**
     * True for the app's deep link (samsungfind://…) and for the FAMILY and DEVICES launch actions, the entries the
     * opt-in flow opens MainActivity with; MainActivity then resolves the action and keeps the social session open.
     */
    @JvmStatic
    fun isJoinOptIn(intent: Intent?): Boolean {
        if (intent == null) return false
        if (intent.data?.scheme == DEEP_LINK_SCHEME) return true
        return intent.action == ACTION_FAMILY || intent.action == ACTION_DEVICES
    }
}
