/*
 * Back-press callback with an empty handler; while registered and enabled it consumes back
 * presses, so nothing else reacts to them.
 */
package app.hidden.listeners;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
    }
}
