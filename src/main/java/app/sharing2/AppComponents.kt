package app.sharing2

/**
 * The remote-consent (WeltaTro) request types: the consent the app asks for before using location information, before
 * starting or stopping device sharing or family sharing, and for the people-share requests between guardian and child.
 * Each type is known by its content id ([appId]; read as value, key and packageName), which keys the stored consent
 * state and pending data and is sent with the consent request. People-share types take ordinals 6 to 10 in the order
 * the receiver's switch table reads them.
 */
enum class AppComponents(@JvmField val appId: String) {
    InvalidType(""),
    AllowUseOfLocationInformationGlobal("AllowUseOfLocationInformationGlobal"),
    AllowUseOfLocationInformationKorea("AllowUseOfLocationInformationKorea"),
    StartDeviceSharing("StartDeviceSharing"),
    StopDeviceSharing("StopDeviceSharing"),
    StopFamilySharing("StopFamilySharing"),
    FROM_GUARDIAN_RES("FROM_GUARDIAN_RES"),
    GUARDIAN_REQ("GUARDIAN_REQ"),
    CHILD_REQ("CHILD_REQ"),
    PEOPLE_SHARE("PEOPLE_SHARE"),
    FAMILY_SHARE("FAMILY_SHARE");

    val value: String get() = appId
    val key: String get() = appId
    val packageName: String get() = appId

    companion object {
        /** The type a content id names; an empty or unknown id gives InvalidType. */
        @JvmStatic
        fun parseType(contentId: String?): AppComponents =
            entries.firstOrNull { it != InvalidType && it.appId == contentId } ?: InvalidType

        @JvmStatic
        fun fromContentId(contentId: String?): AppComponents = parseType(contentId)

        @JvmStatic
        fun componentsFor(contentId: String?): AppComponents = parseType(contentId)

        /** The type a received content id stands for (the consent receiver passes it on as the request's type). */
        @JvmStatic
        fun toContentId(contentId: String?): AppComponents = parseType(contentId)

        @JvmStatic
        fun isValid(contentId: String?): Boolean = parseType(contentId) != InvalidType

        @JvmStatic
        fun isSupported(contentId: String?): Boolean = parseType(contentId) != InvalidType

        /** Whether the content id is a device-sharing consent (start or stop sharing a device's location). */
        @JvmStatic
        fun isDeviceConsent(contentId: String?): Boolean =
            parseType(contentId).let { it == StartDeviceSharing || it == StopDeviceSharing }
    }
}
