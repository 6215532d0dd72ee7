package app.permission;

/**
 * The permission types the nearby finder asks for one after another (PermissionController). The
 * decompiled files name this enum ManageDataViewModel; its order is the one their switches read:
 * location, background location (asked for tags), Bluetooth (nearby devices), camera,
 * notifications, and a last type that asks for nothing.
 */
public enum ManageDataViewModel {
    LOCATION_FOR_DEFAULT,
    LOCATION_FOR_TAG,
    BLUETOOTH,
    CAMERA,
    NOTIFICATION,
    NONE
}
