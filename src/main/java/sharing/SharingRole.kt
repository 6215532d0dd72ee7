package sharing

/**
 * The call a geofence post makes: its name is the {callType} path of POST /geo-fencing/{callType}
 * (FindApi.postGeofencing). REQUEST, SEND and PUSH are the geofence call types (CallType); DELETE
 * is the role the merged helper MarketingActionUtils.deleteByList posts removed geofences with.
 */
enum class SharingRole {
    REQUEST,
    SEND,
    PUSH,
    DELETE
}
