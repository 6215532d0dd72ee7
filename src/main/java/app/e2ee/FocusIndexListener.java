/*
 * Tells E2eeInputPinDialog which PIN field is active: on gaining focus the listener's fixed index
 * goes to setFocusedIndex, and losing focus is ignored.
 */
package app.e2ee;

import android.view.View;

public final class FocusIndexListener implements View.OnFocusChangeListener {
    public final E2eeInputPinDialog fragment;
    public final int index;

    public FocusIndexListener(E2eeInputPinDialog e2eeInputPinDialog, int i) {
        this.fragment = e2eeInputPinDialog;
        this.index = i;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            this.fragment.setFocusedIndex(this.index);
        }
    }
}
