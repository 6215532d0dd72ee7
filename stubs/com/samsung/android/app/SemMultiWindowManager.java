// Stand-in for the maker's multi-window manager (not served): only the members this app calls.
// This host has no multi-window state, so the mode is 0 (full screen).
package com.samsung.android.app;

public class SemMultiWindowManager {
    public int getMode() {
        return 0;
    }
}
