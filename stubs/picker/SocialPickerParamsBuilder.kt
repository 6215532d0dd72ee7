package picker

import android.os.Bundle

/**
 * Stand-in for the social contact picker parameters of the maker's mobile-service SDK, which is
 * not served. Holds the fields BuddyManager sets and puts them in the picker intent's extras.
 */
class SocialPickerParamsBuilder {
    var clientId: String? = null
    var userIds: List<String>? = null
    var type: Int = -1
    var flagA: Boolean = false
    var flagB: Boolean = false
    var flagC: Boolean = false
    var mode: Int = 0
    var flagD: Boolean = false
    var flagE: Boolean = false
    var extras: ArrayList<String>? = null

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("client_id", clientId)
        bundle.putStringArrayList("user_ids", userIds?.let { ArrayList(it) })
        bundle.putInt("type", type)
        bundle.putBoolean("flag_a", flagA)
        bundle.putBoolean("flag_b", flagB)
        bundle.putBoolean("flag_c", flagC)
        bundle.putInt("mode", mode)
        bundle.putBoolean("flag_d", flagD)
        bundle.putBoolean("flag_e", flagE)
        bundle.putStringArrayList("extras", extras)
        return bundle
    }
}
