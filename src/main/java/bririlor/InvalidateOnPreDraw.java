/*
 * On every pre-draw, compares each tracked view's global visible rect with its stored rect. If any
 * view moved, it posts one delayed task for the moved views unless a task is already pending.
 */
package bririlor;

import android.view.View;
import android.view.ViewTreeObserver;

import app.find.coroutine.NearbyEventHandler;

import app.tasks.TaskDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class InvalidateOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingBaseLayout layout;

    public InvalidateOnPreDraw(FloatingBaseLayout floatingBaseLayout) {
        this.layout = floatingBaseLayout;
    }

    @Override
    public final boolean onPreDraw() {
        ArrayList<View> arrayList = new ArrayList<>();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // LambdaAction kind 0 fills arrayList with moved views and linkedHashMap with each moved
        // view's new rect; both collections exist only for this pass.
        this.layout.viewRects.forEach(new ForwardingConsumer(new LambdaAction(0, arrayList, linkedHashMap), 0));
        if (!arrayList.isEmpty()) {
            FloatingBaseLayout floatingBaseLayout = this.layout;
            // Once set, this listener posts no further task for later moves while the flag stays
            // true.
            if (!floatingBaseLayout.invalidatePending) {
                floatingBaseLayout.invalidatePending = true;
                // The task is posted on rootView after 10 ms and receives the same list of moved
                // views.
                floatingBaseLayout.rootView.postDelayed(new TaskDispatcher(25, floatingBaseLayout, arrayList), 10L);
                S.a.a(this.layout, "OnPreDrawListener invalidateRect=" + linkedHashMap);
                linkedHashMap.forEach(new ForwardingConsumer(new NearbyEventHandler(this.layout, 1), 1));
            }
        }
        return true;
    }
}
