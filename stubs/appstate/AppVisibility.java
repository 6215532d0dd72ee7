// Stand-in for the maker's Find SDK app-visibility state (not served, absent from the tree): what
// the SDK's registration holder (sync.SyncHolder kind 6) keeps about the app, Backgrounded until an
// activity of the app is started.
package appstate;

public enum AppVisibility {
    Foregrounded,
    Backgrounded
}
