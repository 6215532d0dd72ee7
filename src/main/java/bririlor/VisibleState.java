/*
 * Visibility states of the floating layout, including the two in-between animating states that
 * ShowController checks.
 */
package bririlor;

public enum VisibleState {
    STATE_SHOW,
    STATE_HIDE,
    STATE_ANIMATING_TO_SHOW,
    STATE_ANIMATING_TO_HIDE,
    STATE_NONE
}
