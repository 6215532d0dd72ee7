package launch.action;

/** Where a launch action goes after its list (nowhere, or the settings). */
public enum GotoType {
    NONE, SETTING
}
