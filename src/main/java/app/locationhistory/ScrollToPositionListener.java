/*
 * Runs once, after the next layout pass of the fragment's card RecyclerView, and then jumps the
 * list to a stored position.
 */
package app.locationhistory;

import android.view.ViewTreeObserver;

import kotlin.reflect.KProperty;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LocationHistoryFragment fragment;
    public final int scrollPosition;

    public ScrollToPositionListener(LocationHistoryFragment fragment, int scrollPosition) {
        this.fragment = fragment;
        this.scrollPosition = scrollPosition;
    }

    @Override
    public final void onGlobalLayout() {
        LocationHistoryFragment fragment = this.fragment;
        ViewTreeObserver observer = fragment.binding.cardLayout.recyclerView.getViewTreeObserver();
        // Removing itself makes later layout passes skip this listener; isAlive is checked because
        // calling a dead ViewTreeObserver throws IllegalStateException.
        if (observer.isAlive()) {
            fragment.binding.cardLayout.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        int i = this.scrollPosition;
        // A position of 0 or below causes no scroll, and nothing moves when the layout manager is
        // not a LinearLayoutManager. An offset of 0 puts item i at the start edge, so position 3
        // leaves item 3 first.
        if (i > 0) {
            RecyclerView.LayoutManager carouselLayoutManager = fragment.binding.cardLayout.recyclerView.getLayoutManager();
            LinearLayoutManager carouselLayoutManager2 = carouselLayoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) carouselLayoutManager : null;
            if (carouselLayoutManager2 != null) {
                carouselLayoutManager2.scrollToPositionWithOffset(i, 0);
            }
        }
    }
}
