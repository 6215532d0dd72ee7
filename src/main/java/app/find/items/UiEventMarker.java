/*
 * Empty marker interface: implementing types share this type but gain no members.
 */
package app.find.items;

public interface UiEventMarker {
}
