/*
 * Runnable with two modes chosen by the constructor. Mode 0 advances a swipe's settle animation
 * one frame at a time, reposting itself on the view until the drag helper stops, then hides the
 * view if a dismiss was requested. Mode 1 delivers one lifecycle event to a registry, at most once
 * however often it runs.
 */
package app.swipedismiss;

import android.view.View;

import app.adapter.DelegatingAdapter;
import app.reflect2.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.google.android.material.behavior.SwipeDismissBehavior;

import draghelper.DragHelper;

import java.util.WeakHashMap;

import viewcompat.ViewCompatStore;

public final class SwipeSettleRunnable implements Runnable {
    // 0: keeps settling a swiped view, 1: dispatches a lifecycle event once
    public final int kind;
    public final Object payload;
    public final Object target;
    /**
     * In mode 0 it says whether to hide the view after settling; in mode 1 it records that the
     * event has already been delivered.
     */
    public boolean notifyListener;

    public SwipeSettleRunnable(SwipeDismissBehavior behavior, View view, boolean notifyListener) {
        this.kind = 0;
        this.payload = behavior;
        this.target = view;
        this.notifyListener = notifyListener;
    }

    public SwipeSettleRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(event, "event");
        this.target = registry;
        this.payload = event;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.payload;
                View view = (View) this.target;
                DragHelper dragHelper = behavior.viewDragHelper;
                // A null helper ends settling at once, as if the animation had finished.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap weakHashMap = ViewCompatStore.viewTags;
                    view.postOnAnimation(this);
                    return;
                } else {
                    if (this.notifyListener) {
                        DelegatingAdapter delegatingAdapter = behavior.listener;
                        if (delegatingAdapter != null) {
                            delegatingAdapter.hideView(view);
                        }
                        return;
                    }
                    return;
                }
            }
            default: {
                // Later runs do nothing, so reposting or running twice cannot repeat the event.
                if (!this.notifyListener) {
                    ((LifecycleRegistry) this.target).handleLifecycleEvent((Lifecycle.Event) this.payload);
                    this.notifyListener = true;
                }
                return;
            }
        }
    }
}
