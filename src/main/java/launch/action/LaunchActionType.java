package launch.action;

/** What a launch action does once its list has loaded. */
public enum LaunchActionType {
    REFRESH, RING
}
