/*
 * Holds a fixed set of 82 analytics events, each a pair of an event name and a category string;
 * callers pass the constants around and read both fields directly. The constructor is private and
 * is used only in the static initializers below. That keeps the set closed, so comparing two
 * references to the same event compares the same object. toString gives the name, so logging or
 * concatenating an event shows its name and not its category. Constants are listed in alphabetical
 * order of name, with each category's members next to each other.
 */
package analytics;

/** The app's analytics events: the event name sent as "en" and its category (the screen group it belongs to) for the debug log. */
public final class AnalyticsEvent {
    /**
     * In every constant the category is the name's text up to its first underscore:
     * ARRIVE_LEAVE_NOTIFICATION_ADD gives "ARRIVE". The ARRIVE group has ten events. Each _YOU_TAB
     * variant shares its base event's category, so only the name tells the two apart.
     */
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_ADD = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_ADD", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_ADD_YOU_TAB = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_ADD_YOU_TAB", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_DELETE = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_DELETE", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_DELETE_YOU_TAB = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_DELETE_YOU_TAB", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_EDIT = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_EDIT", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_EDIT_YOU_TAB = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_EDIT_YOU_TAB", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_HOME = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_HOME", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_PLACE_ADD_BUTTON = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_PLACE_ADD_BUTTON", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL", "ARRIVE");
    public static final AnalyticsEvent ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL_YOU_TAB = new AnalyticsEvent("ARRIVE_LEAVE_NOTIFICATION_VIEW_ALL_YOU_TAB", "ARRIVE");
    /**
     * The BUTTON group has three events.
     */
    public static final AnalyticsEvent BUTTON_FAMILY_DEVICES = new AnalyticsEvent("BUTTON_FAMILY_DEVICES", "BUTTON");
    public static final AnalyticsEvent BUTTON_MY_DEVICES = new AnalyticsEvent("BUTTON_MY_DEVICES", "BUTTON");
    public static final AnalyticsEvent BUTTON_MY_LOCATION = new AnalyticsEvent("BUTTON_MY_LOCATION", "BUTTON");
    /**
     * The DEVICE group has fourteen events. DEVICE_TAB and its MORE and UPDATE forms fall under
     * "DEVICE", not "TAB", because only the first word counts.
     */
    public static final AnalyticsEvent DEVICE_ALLOW_TO_BE_FOUND_SKIP = new AnalyticsEvent("DEVICE_ALLOW_TO_BE_FOUND_SKIP", "DEVICE");
    public static final AnalyticsEvent DEVICE_ALLOW_TO_BE_FOUND_TURN_ON = new AnalyticsEvent("DEVICE_ALLOW_TO_BE_FOUND_TURN_ON", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_ADD_PEOPLE = new AnalyticsEvent("DEVICE_DETAIL_ADD_PEOPLE", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_CHANGE_ADDRESS = new AnalyticsEvent("DEVICE_DETAIL_CHANGE_ADDRESS", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_DELETE_PEOPLE = new AnalyticsEvent("DEVICE_DETAIL_DELETE_PEOPLE", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_LOST_MODE = new AnalyticsEvent("DEVICE_DETAIL_LOST_MODE", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_NAVIGATE = new AnalyticsEvent("DEVICE_DETAIL_NAVIGATE", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_NOTIFY_FOUND = new AnalyticsEvent("DEVICE_DETAIL_NOTIFY_FOUND", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_NOTIFY_WHEN_LEFT_BEHIND = new AnalyticsEvent("DEVICE_DETAIL_NOTIFY_WHEN_LEFT_BEHIND", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_SEARCH_NEARBY = new AnalyticsEvent("DEVICE_DETAIL_SEARCH_NEARBY", "DEVICE");
    public static final AnalyticsEvent DEVICE_DETAIL_SHARE_LOCATION = new AnalyticsEvent("DEVICE_DETAIL_SHARE_LOCATION", "DEVICE");
    public static final AnalyticsEvent DEVICE_TAB = new AnalyticsEvent("DEVICE_TAB", "DEVICE");
    public static final AnalyticsEvent DEVICE_TAB_MORE = new AnalyticsEvent("DEVICE_TAB_MORE", "DEVICE");
    public static final AnalyticsEvent DEVICE_TAB_UPDATE = new AnalyticsEvent("DEVICE_TAB_UPDATE", "DEVICE");
    /**
     * GET_ADDRESS and GET_ADDRESS_CACHE_HIT are the only GET events. They share one category, so
     * their separate names are what set apart a lookup report from a cache hit.
     */
    public static final AnalyticsEvent GET_ADDRESS = new AnalyticsEvent("GET_ADDRESS", "GET");
    public static final AnalyticsEvent GET_ADDRESS_CACHE_HIT = new AnalyticsEvent("GET_ADDRESS_CACHE_HIT", "GET");
    /**
     * The ITEM group is the largest, with twenty-four events, from ITEM_ALLOW_PERMISSION_BUTTON to
     * ITEM_UPDATE_BUTTON.
     */
    public static final AnalyticsEvent ITEM_ALLOW_PERMISSION_BUTTON = new AnalyticsEvent("ITEM_ALLOW_PERMISSION_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_CALENDAR_BUTTON = new AnalyticsEvent("ITEM_CALENDAR_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_DEVICE_SELECTED = new AnalyticsEvent("ITEM_DEVICE_SELECTED", "ITEM");
    public static final AnalyticsEvent ITEM_DOWNLOAD_BUTTON = new AnalyticsEvent("ITEM_DOWNLOAD_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_LOCATION_HISTORY_BUTTON = new AnalyticsEvent("ITEM_LOCATION_HISTORY_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_LOST_MODE = new AnalyticsEvent("ITEM_LOST_MODE", "ITEM");
    public static final AnalyticsEvent ITEM_MORE = new AnalyticsEvent("ITEM_MORE", "ITEM");
    public static final AnalyticsEvent ITEM_MORE_BUTTON = new AnalyticsEvent("ITEM_MORE_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_NAVIGATE = new AnalyticsEvent("ITEM_NAVIGATE", "ITEM");
    public static final AnalyticsEvent ITEM_NEXT_DATE_BUTTON = new AnalyticsEvent("ITEM_NEXT_DATE_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_NOTIFY_ME_WHEN_ITS_FOUND = new AnalyticsEvent("ITEM_NOTIFY_ME_WHEN_ITS_FOUND", "ITEM");
    public static final AnalyticsEvent ITEM_NOTIFY_WHEN_LEFT_BEHIND = new AnalyticsEvent("ITEM_NOTIFY_WHEN_LEFT_BEHIND", "ITEM");
    public static final AnalyticsEvent ITEM_PREVIOUS_DATE_BUTTON = new AnalyticsEvent("ITEM_PREVIOUS_DATE_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_REFRESH = new AnalyticsEvent("ITEM_REFRESH", "ITEM");
    public static final AnalyticsEvent ITEM_RING = new AnalyticsEvent("ITEM_RING", "ITEM");
    public static final AnalyticsEvent ITEM_SEARCH_NEARBY = new AnalyticsEvent("ITEM_SEARCH_NEARBY", "ITEM");
    public static final AnalyticsEvent ITEM_SELECTED_LOCATION_HISTORY = new AnalyticsEvent("ITEM_SELECTED_LOCATION_HISTORY", "ITEM");
    /**
     * The five ITEM_SHARE_LINK events all fall under "ITEM"; no category exists for share links
     * alone.
     */
    public static final AnalyticsEvent ITEM_SHARE_LINK_COPY_LINK = new AnalyticsEvent("ITEM_SHARE_LINK_COPY_LINK", "ITEM");
    public static final AnalyticsEvent ITEM_SHARE_LINK_CREATE_LINK = new AnalyticsEvent("ITEM_SHARE_LINK_CREATE_LINK", "ITEM");
    public static final AnalyticsEvent ITEM_SHARE_LINK_DELETE_BUTTON = new AnalyticsEvent("ITEM_SHARE_LINK_DELETE_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_SHARE_LINK_DELETE_LINK_BUTTON = new AnalyticsEvent("ITEM_SHARE_LINK_DELETE_LINK_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_SHARE_LINK_SHARE_BUTTON = new AnalyticsEvent("ITEM_SHARE_LINK_SHARE_BUTTON", "ITEM");
    public static final AnalyticsEvent ITEM_TAB = new AnalyticsEvent("ITEM_TAB", "ITEM");
    public static final AnalyticsEvent ITEM_UPDATE_BUTTON = new AnalyticsEvent("ITEM_UPDATE_BUTTON", "ITEM");
    /**
     * The three LOCATION_SHARING_REQUESTS events take the category "LOCATION" from the first word
     * only, so any further name starting with LOCATION_ would share it.
     */
    public static final AnalyticsEvent LOCATION_SHARING_REQUESTS_ACCEPT = new AnalyticsEvent("LOCATION_SHARING_REQUESTS_ACCEPT", "LOCATION");
    public static final AnalyticsEvent LOCATION_SHARING_REQUESTS_CARD = new AnalyticsEvent("LOCATION_SHARING_REQUESTS_CARD", "LOCATION");
    public static final AnalyticsEvent LOCATION_SHARING_REQUESTS_DECLINE = new AnalyticsEvent("LOCATION_SHARING_REQUESTS_DECLINE", "LOCATION");
    /**
     * The ONBOARDING group has three events; the two OFFLINE_FINDING ones differ only by their
     * last word.
     */
    public static final AnalyticsEvent ONBOARDING_NOTIFY_TIME_SET = new AnalyticsEvent("ONBOARDING_NOTIFY_TIME_SET", "ONBOARDING");
    public static final AnalyticsEvent ONBOARDING_OFFLINE_FINDING_SKIP = new AnalyticsEvent("ONBOARDING_OFFLINE_FINDING_SKIP", "ONBOARDING");
    public static final AnalyticsEvent ONBOARDING_OFFLINE_FINDING_TURN_ON = new AnalyticsEvent("ONBOARDING_OFFLINE_FINDING_TURN_ON", "ONBOARDING");
    /**
     * The PEOPLE group has nine events, with PEOPLE_TAB and its MORE and UPDATE forms built like
     * the DEVICE_TAB set.
     */
    public static final AnalyticsEvent PEOPLE_ADD_PLACE = new AnalyticsEvent("PEOPLE_ADD_PLACE", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_MORE = new AnalyticsEvent("PEOPLE_MORE", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_NAVIGATE = new AnalyticsEvent("PEOPLE_NAVIGATE", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_REFRESH = new AnalyticsEvent("PEOPLE_REFRESH", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_SHARE_CANCEL = new AnalyticsEvent("PEOPLE_SHARE_CANCEL", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_SHARE_START = new AnalyticsEvent("PEOPLE_SHARE_START", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_TAB = new AnalyticsEvent("PEOPLE_TAB", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_TAB_MORE = new AnalyticsEvent("PEOPLE_TAB_MORE", "PEOPLE");
    public static final AnalyticsEvent PEOPLE_TAB_UPDATE = new AnalyticsEvent("PEOPLE_TAB_UPDATE", "PEOPLE");
    /**
     * The SETTINGS group closes the list with fourteen events, each named SETTINGS_ plus the
     * setting's label.
     */
    public static final AnalyticsEvent SETTINGS_ABOUT_SAMSUNG_FIND = new AnalyticsEvent("SETTINGS_ABOUT_SAMSUNG_FIND", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_ALLOW_DEVICES_TO_BE_FOUND = new AnalyticsEvent("SETTINGS_ALLOW_DEVICES_TO_BE_FOUND", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_ALLOW_USE_OF_LOCATION_INFORMATION = new AnalyticsEvent("SETTINGS_ALLOW_USE_OF_LOCATION_INFORMATION", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_APP_NOTIFICATION = new AnalyticsEvent("SETTINGS_APP_NOTIFICATION", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_CONTACT_US = new AnalyticsEvent("SETTINGS_CONTACT_US", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_ENCRYPT_OFFLINE_LOCATION = new AnalyticsEvent("SETTINGS_ENCRYPT_OFFLINE_LOCATION", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_HISTORY = new AnalyticsEvent("SETTINGS_HISTORY", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_MY_LOCATION_SHARING_DEVICE = new AnalyticsEvent("SETTINGS_MY_LOCATION_SHARING_DEVICE", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_NAVIGATION_APP = new AnalyticsEvent("SETTINGS_NAVIGATION_APP", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_NOTIFICATION = new AnalyticsEvent("SETTINGS_NOTIFICATION", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_PERMISSIONS = new AnalyticsEvent("SETTINGS_PERMISSIONS", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_PRIVACY_NOTICE = new AnalyticsEvent("SETTINGS_PRIVACY_NOTICE", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_SAMSUNG_ACCOUNT = new AnalyticsEvent("SETTINGS_SAMSUNG_ACCOUNT", "SETTINGS");
    public static final AnalyticsEvent SETTINGS_SAMSUNG_FIND_WEBSITE = new AnalyticsEvent("SETTINGS_SAMSUNG_FIND_WEBSITE", "SETTINGS");

    /**
     * In every constant this string matches its field's identifier. Nothing enforces unique names,
     * so two constants given the same name could not be told apart in the sent data.
     */
    public final String name;
    /**
     * Many events share a category, so it can group events but can never identify one.
     */
    public final String category;

    /**
     * The arguments are stored with no null check; a null name would make toString return null.
     */
    private AnalyticsEvent(String name, String category) {
        this.name = name;
        this.category = category;
    }

    @Override
    public String toString() {
        // Returns the name and not the category, so ARRIVE_LEAVE_NOTIFICATION_ADD prints as that
        // full string rather than "ARRIVE".
        return name;
    }
}
