/*
 * A mutable latitude and longitude pair; both fields start at 0.0.
 */
package app.permission;

public final class Coordinate {

    public double latitude;
    public double longitude;
}
