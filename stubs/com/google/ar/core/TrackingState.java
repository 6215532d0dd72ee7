// Stand-in for ARCore's com.google.ar.core.TrackingState (ARCore is not served by the registry).
// There is no AR camera on this host: the enum only carries ARCore's three tracking states, which
// the app's AR path finder switches on.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
