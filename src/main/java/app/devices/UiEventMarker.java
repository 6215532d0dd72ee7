/*
 * Empty marker interface with no members; types implement it only to be grouped under one type.
 */
package app.devices;

public interface UiEventMarker {}
