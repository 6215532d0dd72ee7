package app.permission;

/**
 * The accessibility actions whose spoken label the app replaces (StringDescriptionDelegate); actionId is the
 * framework's AccessibilityNodeInfo action id.
 */
public enum ActionType {
    CLICK(android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK),
    LONG_CLICK(android.view.accessibility.AccessibilityNodeInfo.ACTION_LONG_CLICK);

    public final int actionId;

    ActionType(int actionId) {
        this.actionId = actionId;
    }
}
