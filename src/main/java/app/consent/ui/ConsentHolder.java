/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.consent.ui;

public final class ConsentHolder {
}
