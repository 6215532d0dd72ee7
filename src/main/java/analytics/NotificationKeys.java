/*
 * An enum of sixteen status keys, each carrying a key string and a PascalCase alias fixed at
 * compile time. Callers read the two final fields directly.
 */
package analytics;

/**
 * The app's settings-status keys for the analytics settings log: the key sent with each count and
 * a readable alias for the debug log.
 */
public enum NotificationKeys {
    FAMILY_DEVICES_COUNT("FAMILY_DEVICES_COUNT", "FamilyDevicesCount"),
    LOCATION_SHARING_REQUEST("LOCATION_SHARING_REQUEST", "LocationSharingRequest"),
    MY_DEVICES_COUNT("MY_DEVICES_COUNT", "MyDevicesCount"),
    NOTIFICATION_PLACES_ALL("NOTIFICATION_PLACES_ALL", "NotificationPlacesAll"),
    NOTIFICATION_PLACES_ALL_YOU_TAB("NOTIFICATION_PLACES_ALL_YOU_TAB", "NotificationPlacesAllYouTab"),
    NOTIFICATION_SET_FRIENDS("NOTIFICATION_SET_FRIENDS", "NotificationSetFriends"),
    NOTIFICATION_SET_FRIENDS_YOU_TAB("NOTIFICATION_SET_FRIENDS_YOU_TAB", "NotificationSetFriendsYouTab"),
    PEOPLE_COUNT("PEOPLE_COUNT", "PeopleCount"),
    PEOPLE_FAMILY_COUNT("PEOPLE_FAMILY_COUNT", "PeopleFamilyCount"),
    PEOPLE_FRIENDS_COUNT("PEOPLE_FRIENDS_COUNT", "PeopleFriendsCount"),
    SETTINGS_NOTIFY_TIME("SETTINGS_NOTIFY_TIME", "SettingsNotifyTime"),
    SHARED_DEVICE_EXCLUDING_LOCATION("SHARED_DEVICE_EXCLUDING_LOCATION", "SharedDeviceExcludingLocation"),
    SHARED_DEVICE_INCLUDING_LOCATION("SHARED_DEVICE_INCLUDING_LOCATION", "SharedDeviceIncludingLocation"),
    SHARED_LOCATION("SHARED_LOCATION", "SharedLocation"),
    SHARING_DEVICE("SHARING_DEVICE", "SharingDevice"),
    SHARING_LOCATION("SHARING_LOCATION", "SharingLocation");

    /**
     * Each constant's key equals its own name(); for example, PEOPLE_COUNT has the key
     * "PEOPLE_COUNT". This means valueOf(key) maps a key back to its constant.
     */
    public final String key;
    /**
     * The key with underscores removed and each word capitalised; for example,
     * SETTINGS_NOTIFY_TIME becomes "SettingsNotifyTime".
     */
    public final String alias;

    /**
     * Both values come only from the constant list above, and no other entries can be created.
     */
    NotificationKeys(String key, String alias) {
        this.key = key;
        this.alias = alias;
    }
}
