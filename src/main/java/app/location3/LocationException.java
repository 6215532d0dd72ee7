/*
 * Abstract base for location failures. It extends Throwable directly, so catch (Exception) does
 * not catch its subclasses.
 */
package app.location3;

public abstract class LocationException extends Throwable {
}
