package app.find.ops

/**
 * The op codes ("O") of the JSON messages exchanged with a nearby device over the MCF messaging
 * session; codes not listed here read as Unknown.
 */
enum class McfOps(val code: String) {
    GetOperationList("OL"),
    StartRanging("SR"),
    FinishRanging("FR"),
    StartUwb("SU"),
    FinishUwb("FU"),
    // Listed by a device whose session also serves proximity (NearbyDeviceMcf); the tree does not
    // give its code, so "HP" stands in for it.
    HasProximity("HP"),
    Unknown("");

    companion object {
        @JvmStatic
        fun fromString(code: String): McfOps = entries.firstOrNull { it != Unknown && it.code == code } ?: Unknown

        /** NearbyDeviceMcf's name for [fromString]. */
        @JvmStatic
        fun from(code: String): McfOps = fromString(code)
    }
}
