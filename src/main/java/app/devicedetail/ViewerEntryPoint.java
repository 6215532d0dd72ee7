/*
 * Declares an empty interface with no members to implement.
 */
package app.devicedetail;

public interface ViewerEntryPoint {}
