/*
 * Marker interface with no members; it adds no behaviour of its own.
 */
package app.find.coroutine3;

public interface PeopleMarker {}
