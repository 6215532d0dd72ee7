// Stand-in for the maker's OneUI touch-target delegate (not served): widens the touch area of child views of an
// anchor view by given insets. Only the members this app calls.
package common;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

public class TouchTargetDelegate {
    private final View anchor;
    private final List<View> views = new ArrayList<>();
    private final List<Insets> insets = new ArrayList<>();

    public TouchTargetDelegate(View anchor) {
        this.anchor = anchor;
    }

    /** Records that taps within {@code extra} around {@code view} count as taps on it. */
    public void setInsets(View view, Insets extra) {
        views.add(view);
        insets.add(extra);
    }

    /** Sets one touch delegate on the anchor that hands each widened area to its view. */
    public void commit() {
        final List<TouchDelegate> delegates = new ArrayList<>();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            Insets extra = insets.get(i);
            Rect bounds = new Rect();
            view.getHitRect(bounds);
            // Hit rects are in the parent's coordinates; walk up to the anchor.
            for (View parent = (View) view.getParent(); parent != null && parent != anchor;
                    parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
                bounds.offset(parent.getLeft(), parent.getTop());
            }
            bounds.set(bounds.left - extra.left, bounds.top - extra.top, bounds.right + extra.right,
                    bounds.bottom + extra.bottom);
            delegates.add(new TouchDelegate(bounds, view));
        }
        anchor.setTouchDelegate(new TouchDelegate(new Rect(), anchor) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                for (TouchDelegate delegate : delegates) {
                    if (delegate.onTouchEvent(event)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
