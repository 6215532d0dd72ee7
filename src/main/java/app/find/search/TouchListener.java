/*
 * Touch listener with a selector fixed at construction. It serves the map search fragment's map
 * inside a scroll view, GoogleMapFragment, KakaoMapFragment, a material text field object and a
 * bare GestureDetector. Each branch casts the caller object, so its type must match the selector.
 * Returning false leaves the event for the view's own handling, and true marks it consumed.
 */
package app.find.search;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.kakao.vectormap.MapView;
import com.samsung.android.app.find.ui.main.detail.placesearch.MapSearchFragment;

import app.databinding.CoroutineDispatchers;
import app.databinding.IncludedLayouts;
import app.map2.GoogleMapFragment;
import app.map2.KakaoMapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TouchListener implements View.OnTouchListener {
    public final Object caller;
    public final int switching_field;

    public TouchListener(Object obj, int i) {
        this.switching_field = i;
        this.caller = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.switching_field;
        boolean z = true;
        Object obj = this.caller;
        switch (i) {
            case 0:
                MapSearchFragment mapSearchFragment = (MapSearchFragment) obj;
                KProperty[] kPropertyArr = MapSearchFragment.$$delegatedProperties;
                // On down (0) and move (2), the scroll view is told not to intercept, so drags
                // inside the map do not scroll the page, and false lets the map handle the event.
                // On up (1), interception is allowed again and the event is consumed. Other
                // actions, such as cancel, return true and leave interception as it was.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action != 2) {
                            return z;
                        }
                        mapSearchFragment.getBinding13().scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }
                    mapSearchFragment.getBinding13().scrollView.requestDisallowInterceptTouchEvent(false);
                    return z;
                }
                mapSearchFragment.getBinding13().scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
            case 1:
                GoogleMapFragment fragment = (GoogleMapFragment) obj;
                IncludedLayouts includedLayouts = fragment.binding;
                Intrinsics.checkNotNull(includedLayouts);
                ((FragmentContainerView) includedLayouts.mapContainer).dispatchTouchEvent(motionEvent);
                Intrinsics.checkNotNull(motionEvent);
                V4.c_2 gestureDetector = fragment.gestureDetector;
                if (gestureDetector != null) {
                    return ((GestureDetector) gestureDetector.a_2).onTouchEvent(motionEvent);
                }
                // Reached only when gestureDetector was never set. throw null then raises a
                // NullPointerException if Intrinsics.m returns.
                Intrinsics.m("gestureDetector");
                throw null;
            case 2:
                KakaoMapFragment fragment2 = (KakaoMapFragment) obj;
                CoroutineDispatchers coroutineDispatchers = fragment2.binding;
                Intrinsics.checkNotNull(coroutineDispatchers);
                ((MapView) coroutineDispatchers.mapView).dispatchTouchEvent(motionEvent);
                Intrinsics.checkNotNull(motionEvent);
                V4.c_2 gestureDetector2 = fragment2.gestureDetector;
                if (gestureDetector2 != null) {
                    return ((GestureDetector) gestureDetector2.a_2).onTouchEvent(motionEvent);
                }
                // Same unset-detector path as the GoogleMapFragment branch.
                Intrinsics.m("gestureDetector");
                throw null;
            case 3:
                com.google.android.material.textfield.h_2 textFieldController = (com.google.android.material.textfield.h_2) obj;
                // Only the up action is handled, and false is always returned so the field still
                // receives the event.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - textFieldController.o;
                    // An up more than 300 ms after the stored time o, or one that appears earlier
                    // because the clock moved back, clears m before t runs. After t, m is set and
                    // o records this up. Example: an up 250 ms after o leaves m as it was, while
                    // one 400 ms after clears it.
                    if (currentTimeMillis < 0 || currentTimeMillis > 300) {
                        textFieldController.m = false;
                    }
                    textFieldController.t();
                    textFieldController.m = true;
                    textFieldController.o = System.currentTimeMillis();
                }
                return false;
            default:
                // Any other selector passes the event straight to the GestureDetector held as the
                // caller.
                return ((GestureDetector) obj).onTouchEvent(motionEvent);
        }
    }
}
