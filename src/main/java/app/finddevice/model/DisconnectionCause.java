/*
 * Lists causes carried by a NearbyConnection, with NothingSpecial marking an ordinary state.
 */
package app.finddevice.model;

public enum DisconnectionCause {
    NothingSpecial,
    SomethingWentWrong,
    ConnectionTimeOut
}
