/*
 * Kinds of device push event; None covers missing or unrecognized actions.
 */
package app.find.coroutine;

public enum PushAction {
    None,
    Add,
    Remove;

    PushAction() {
    }
}
