/*
 * A closed set of fifteen screen constants, each pairing an upper-case identifier with a
 * PascalCase label. The constructor is private, so no other instances can exist: callers can
 * compare screens by reference, and a screen's string form is its identifier.
 */
package analytics;

/** The app's analytics screens: the page name sent as "pn" and the screen's class label for the debug log. */
public final class AnalyticsScreen {
    public static final AnalyticsScreen ADD_PLACE_ARRIVE_LEAVE_NOTI = new AnalyticsScreen("ADD_PLACE_ARRIVE_LEAVE_NOTI", "AddPlaceArriveLeaveNoti");
    public static final AnalyticsScreen ADD_PLACE_WITH_MAP = new AnalyticsScreen("ADD_PLACE_WITH_MAP", "AddPlaceWithMap");
    public static final AnalyticsScreen ARRIVE_LEAVE_NOTIFICATION = new AnalyticsScreen("ARRIVE_LEAVE_NOTIFICATION", "ArriveLeaveNotification");
    public static final AnalyticsScreen ARRIVE_LEAVE_NOTIFICATION_YOU_TAB = new AnalyticsScreen("ARRIVE_LEAVE_NOTIFICATION_YOU_TAB", "ArriveLeaveNotificationYouTab");
    public static final AnalyticsScreen DEVICE_DETAIL = new AnalyticsScreen("DEVICE_DETAIL", "DeviceDetail");
    public static final AnalyticsScreen FIND_MAIN = new AnalyticsScreen("FIND_MAIN", "FindMain");
    public static final AnalyticsScreen GET_ADDRESS = new AnalyticsScreen("GET_ADDRESS", "GetAddress");
    public static final AnalyticsScreen ITEM_DETAIL = new AnalyticsScreen("ITEM_DETAIL", "ItemDetail");
    public static final AnalyticsScreen ITEM_LOCATION_HISTORY = new AnalyticsScreen("ITEM_LOCATION_HISTORY", "ItemLocationHistory");
    public static final AnalyticsScreen LOCATION_SHARING_REQUESTS = new AnalyticsScreen("LOCATION_SHARING_REQUESTS", "LocationSharingRequests");
    public static final AnalyticsScreen NEW_ARRIVE_LEAVE_NOTIFICATION = new AnalyticsScreen("NEW_ARRIVE_LEAVE_NOTIFICATION", "NewArriveLeaveNotification");
    public static final AnalyticsScreen NOTIFICATION_SETTINGS = new AnalyticsScreen("NOTIFICATION_SETTINGS", "NotificationSettings");
    public static final AnalyticsScreen ONBOARDING_OFFLINE_FINDING = new AnalyticsScreen("ONBOARDING_OFFLINE_FINDING", "OnboardingOfflineFinding");
    public static final AnalyticsScreen PEOPLE_SHARE_POPUP = new AnalyticsScreen("PEOPLE_SHARE_POPUP", "PeopleSharePopup");
    public static final AnalyticsScreen SETTINGS = new AnalyticsScreen("SETTINGS", "Settings");

    /**
     * Holds the same text as the constant's field name; for example, SETTINGS holds "SETTINGS".
     * toString returns it, so string concatenation yields this value.
     */
    public final String name;
    /**
     * The same words in PascalCase without underscores; for example, ADD_PLACE_WITH_MAP has
     * "AddPlaceWithMap".
     */
    public final String className;

    /**
     * Private so that the constants above stay the only instances. Neither argument is checked for
     * null.
     */
    private AnalyticsScreen(String name, String className) {
        this.name = name;
        this.className = className;
    }

    /**
     * Returns name instead of the default Object text, so logging or formatting a screen prints
     * its identifier, such as "FIND_MAIN".
     */
    @Override
    public String toString() {
        return name;
    }
}
