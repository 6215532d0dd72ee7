/*
 * One pre-draw listener class serves several views, with kind choosing the branch and the target's
 * type. Kinds 0 and 2 unregister themselves on their first call, while kind 1 stays registered and
 * calls CoordinatorLayout.j(0) before every draw. Any other kind expects a weak reference to a
 * ViewTarget. In that case it reports the target's size to waiting callbacks once both dimensions
 * are usable, then unregisters the target's stored listener.
 */
package app.viewutil;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.SeslImmersiveScrollBehavior;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import request.Resizable;
import viewtarget.SizeReadyCallback;
import viewtarget.ViewTarget;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    public final int kind;
    public final Object target;
    public ViewPreDrawListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }
    /**
     * The weak reference lets the ViewTarget be collected while this listener is still registered;
     * kind 3 routes to the default branch.
     */
    public ViewPreDrawListener(ViewTarget target){
        this.target = new WeakReference<>(target);
        this.kind = 3;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind){
            case 0:
                SeslImmersiveScrollBehavior behavior = (SeslImmersiveScrollBehavior) target;
                // Removed first so the lookup runs only once; returning false cancels the current
                // draw pass.
                behavior.N.getViewTreeObserver().removeOnPreDrawListener(this);
                behavior.Q = behavior.N.findViewById(android.R.id.statusBarBackground);
                behavior.R = behavior.N.findViewById(android.R.id.navigationBarBackground);
                return false;
            case 1:
                ((CoordinatorLayout) target).j(0);
                return true;
            case 2:
                // Kind 2 only unregisters itself and lets the draw proceed.
                Toolbar toolbar = (Toolbar) target;
                toolbar.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                // A collected target turns this branch into a no-op that still lets drawing go on.
                ViewTarget viewTarget = ((WeakReference<ViewTarget>)target).get();
                if (viewTarget != null) {
                    ArrayList callbacks = viewTarget.callbacks;
                    View view = viewTarget.view;
                    if (!callbacks.isEmpty()) {
                        int paddingLeft = view.getPaddingLeft();
                        int horizontalPadding = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Missing layout params are passed as 0 to getTargetDimension.
                        int paramWidth = layoutParams != null ? layoutParams.width : 0;
                        int width = viewTarget.getTargetDimension(view.getWidth(), paramWidth, horizontalPadding);
                        int paddingTop = view.getPaddingTop();
                        int verticalPadding = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
                        int paramHeight = heightLayoutParams != null ? heightLayoutParams.height : 0;
                        int height = viewTarget.getTargetDimension(view.getHeight(), paramHeight, verticalPadding);
                        // Notify the callbacks only once both dimensions are usable
                        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // Notifies a copy of the callback list so callbacks that change it
                            // during onSizeReady cannot break iteration; each one is cast to
                            // Resizable.
                            for (Iterator iterator = new ArrayList<>(callbacks).iterator(); iterator.hasNext();) {
                                SizeReadyCallback callback = (SizeReadyCallback) iterator.next();
                                ((Resizable) callback).onSizeReady(width, height);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // Removes the listener stored on the target, which need not be this
                            // object, and only while the observer is alive, because a dead
                            // observer throws on removal.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                            }
                            viewTarget.preDrawListener = null;
                            // Clearing the callbacks makes later pre-draw calls skip the size
                            // work.
                            callbacks.clear();
                        }
                    }
                }
                return true;
        }
    }
}
