/*
 * Empty abstract class that declares no fields or methods of its own.
 */
package app.reflect2;

public abstract class DefaultConstructorMarker {
}
