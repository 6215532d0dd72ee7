// Stand-in for the maker's OneUI FloatingBottomLayout (not served): a frame holding bottom actions.
package com.google.android.material.oneui.floatingactioncontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FloatingBottomLayout extends FrameLayout {
    public FloatingBottomLayout(Context context) {
        super(context);
    }

    public FloatingBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The scroll view whose scrolling the maker's layout follows; the stand-in only keeps it. */
    public androidx.core.widget.NestedScrollView nestedScrollView;

    public void setNestedScrollView(androidx.core.widget.NestedScrollView scrollView) {
        this.nestedScrollView = scrollView;
    }
}
