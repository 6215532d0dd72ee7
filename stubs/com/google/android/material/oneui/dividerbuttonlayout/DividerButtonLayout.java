// Stand-in for the maker's OneUI DividerButtonLayout (not served): a row of buttons split by
// dividers; the stock LinearLayout does its work.
package com.google.android.material.oneui.dividerbuttonlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DividerButtonLayout extends LinearLayout {
    public DividerButtonLayout(Context context) {
        super(context);
    }

    public DividerButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
