/*
 * Declares no methods or constants, so implementing it only adds a type.
 */
package app.find.sync;

public interface SyncMarker {

}
