/*
 * Touch listener whose behavior depends on a selector fixed at construction: selectors 0 and 1
 * consume every touch, and any other value consumes only move events.
 */
package app.find.search;

import android.view.MotionEvent;
import android.view.View;

import app.locationhistory.LocationHistoryFragment;

import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import kotlin.reflect.KProperty;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final int switching_field;

    public ConsumeTouchListener(int i) {
        this.switching_field = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.switching_field) {
            case 0:
                KProperty[] kPropertyArr = MapSearchFragment.$$delegatedProperties;
                return true;
            case 1:
                KProperty[] kPropertyArr2 = LocationHistoryFragment.$$delegatedProperties;
                return true;
            default:
                // Action 2 is MotionEvent.ACTION_MOVE, so down, up and cancel reach the view's own
                // handling while drags are swallowed.
                return motionEvent.getActionMasked() == 2;
        }
    }
}
