/*
 * Stack of views in which only the top is meant to be shown. Pushing hides the current top as
 * INVISIBLE, and popping makes the new top VISIBLE again. The lookup and removal overrides treat
 * any non-null object that is not a View as absent.
 */
package app.viewutil;

import android.view.View;

import java.util.Stack;

import kotlin.jvm.internal.Intrinsics;

public final class ViewStack extends Stack {
    @Override
    public final int indexOf(Object obj) {
        // A non-null object that is not a View returns -1 at once; null passes through to the base
        // search.
        if ((obj == null || !(obj instanceof View)) && obj != null) {
            return -1;
        }
        return super.indexOf((View) obj);
    }

    public final View pushView(View item) {
        View result;
        Intrinsics.checkNotNullParameter(item, "item");
        if (!isEmpty()) {
            Object peek = peek();
            Intrinsics.checkNotNull(peek);
            ((View) peek).setVisibility(View.INVISIBLE);
        }
        Object push = super.push(item);
        Intrinsics.checkNotNullExpressionValue(push, "super.push(item)");
        result = (View) push;
        return result;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if ((obj == null || !(obj instanceof View)) && obj != null) {
            return -1;
        }
        return super.lastIndexOf((View) obj);
    }

    @Override
    public final Object pop() {
        View result;
        synchronized (this) {
            // Popping an empty stack throws EmptyStackException from Stack before any view is
            // touched.
            Object pop = super.pop();
            if (!isEmpty()) {
                ((View) peek()).setVisibility(View.VISIBLE);
            }
            Intrinsics.checkNotNullExpressionValue(pop, "result");
            result = (View) pop;
        }
        return result;
    }

    @Override
    public final Object push(Object item) {
        // Routes plain push calls through pushView so they get the hide step; an item that is not
        // a View throws ClassCastException.
        return pushView((View) item);
    }

    @Override
    public final boolean remove(Object obj) {
        // Objects that are not Views are reported as absent without searching.
        if ((obj == null || !(obj instanceof View)) && obj != null) {
            return false;
        }
        return super.remove((View) obj);
    }

    @Override
    public final boolean contains(Object obj) {
        if ((obj == null || !(obj instanceof View)) && obj != null) {
            return false;
        }
        return super.contains((View) obj);
    }
}
