package app.find.ops

/**
 * The op codes ("O") of the JSON messages exchanged with a nearby device over the MCF messaging
 * session; codes not listed here read as Unknown.
 */
enum class McfOps(val code: String) {
    OperationList("OL"),
    StartRanging("SR"),
    FinishRanging("FR"),
    StartUwb("SU"),
    FinishUwb("FU"),
    Unknown("");

    companion object {
        @JvmStatic
        fun fromString(code: String): McfOps = entries.firstOrNull { it != Unknown && it.code == code } ?: Unknown
    }
}
