/*
 * An empty final class with no fields or methods.
 */
package app.tagsettings;

public final class Placeholder {
}
