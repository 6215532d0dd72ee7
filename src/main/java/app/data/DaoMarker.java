/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package app.data;

public interface DaoMarker {

}
