/*
 * Four battery levels, ordered from VeryLow to Full by ordinal.
 */
package app.finddevice.model;

public enum BatteryLevel {
    VeryLow,
    Low,
    Medium,
    Full
}
