package app.consent2

import app.sharing2.AppComponents

/**
 * The guardian-consent actions a child account asks for (passed by name in the dialogs' "consentType" /
 * "consentActionKey" arguments). The order follows the remote-consent types (AppComponents) they are sent as,
 * with the regional start-sharing variants after them; GuardianConsentDialog picks its footer text by ordinal.
 */
enum class ConsentType {
    INVALID,
    ALLOW_USE_OF_LOCATION_INFO_GLOBAL,
    ALLOW_USE_OF_LOCATION_INFO_KOREA,
    START_DEVICE_SHARE,
    STOP_DEVICE_SHARE,
    STOP_FAMILY_SHARE,
    FROM_GUARDIAN_RES,
    GUARDIAN_REQ,
    CHILD_REQ,
    START_PEOPLE_SHARE_GLOBAL,
    START_PEOPLE_SHARE_KOREA,
    START_DEVICE_SHARE_GLOBAL,
    START_DEVICE_SHARE_KOREA;

    /** The remote-consent (WeltaTro) request type this action is sent as. */
    fun toWeltaTroAction(): AppComponents = when (this) {
        INVALID -> AppComponents.InvalidType
        ALLOW_USE_OF_LOCATION_INFO_GLOBAL -> AppComponents.AllowUseOfLocationInformationGlobal
        ALLOW_USE_OF_LOCATION_INFO_KOREA -> AppComponents.AllowUseOfLocationInformationKorea
        START_DEVICE_SHARE, START_DEVICE_SHARE_GLOBAL, START_DEVICE_SHARE_KOREA -> AppComponents.StartDeviceSharing
        STOP_DEVICE_SHARE -> AppComponents.StopDeviceSharing
        STOP_FAMILY_SHARE -> AppComponents.StopFamilySharing
        FROM_GUARDIAN_RES -> AppComponents.FROM_GUARDIAN_RES
        GUARDIAN_REQ -> AppComponents.GUARDIAN_REQ
        CHILD_REQ -> AppComponents.CHILD_REQ
        START_PEOPLE_SHARE_GLOBAL, START_PEOPLE_SHARE_KOREA -> AppComponents.PEOPLE_SHARE
    }
}
