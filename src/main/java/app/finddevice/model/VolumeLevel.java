/*
 * Three volume settings, from mute through low up to maximum.
 */
package app.finddevice.model;

public enum VolumeLevel {
    Mute,
    Low,
    Max
}
