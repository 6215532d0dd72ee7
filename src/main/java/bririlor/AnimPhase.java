/*
 * Three animation phases; DeferredDrawListener plays them in declared order.
 */
package bririlor;

public enum AnimPhase {
    START_FIRST,
    START_SECOND,
    END_FIRST
}
