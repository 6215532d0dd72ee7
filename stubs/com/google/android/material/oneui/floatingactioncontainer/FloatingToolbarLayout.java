// Stand-in for the maker's OneUI FloatingToolbarLayout (not served): a frame that holds the screen's
// toolbar; only the members this app calls.
package com.google.android.material.oneui.floatingactioncontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingToolbarLayout extends FrameLayout {
    public FloatingToolbarLayout(Context context) {
        super(context);
    }

    public FloatingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scroll view whose scrolling the maker's layout follows; the stand-in only keeps it. */
    public androidx.core.widget.NestedScrollView nestedScrollView;

    public void setNestedScrollView(androidx.core.widget.NestedScrollView scrollView) {
        this.nestedScrollView = scrollView;
    }
    /** Whether the toolbar shows expanded and whether scrolling may collapse it; the stand-in keeps both (no animation). */
    public boolean expanded = true;
    public boolean collapsible = false;

    public void setExpanded(boolean expanded, boolean animate) {
        this.expanded = expanded;
    }

    public void setCollapsible(boolean collapsible, boolean animate) {
        this.collapsible = collapsible;
    }

    /** The maker's layout hooks itself to the window's insets here; the stand-in has nothing to attach. */
    public void attach(android.content.Context context) {
    }
}
