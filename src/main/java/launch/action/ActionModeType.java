package launch.action;

/** The mode a launch action opens the people list in. */
public enum ActionModeType {
    NONE, FAMILY
}
