/*
 * Exposes DeviceViewModelOwner.DEFAULT under the constant name defaultInstance.
 */
package app.reflect;

public interface ParserConstants {
    public static final DeviceViewModelOwner defaultInstance = DeviceViewModelOwner.DEFAULT;
}
