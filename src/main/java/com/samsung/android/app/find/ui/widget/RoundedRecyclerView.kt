/*
 * Builds two FindNotificationManager instances at construction, one given the list corner color
 * and one given the item corner color from the RoundedRecyclerView styled attributes. Both are set
 * up with the same value 15.
 */
package com.samsung.android.app.find.ui.widget

import res.Styleable
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import util.FindNotificationManager

class RoundedRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs, 0) {

    val listRoundedCorner: FindNotificationManager
    val itemRoundedCorner: FindNotificationManager

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, Styleable.RoundedRecyclerView, 0, 0
        )
        try {
            listRoundedCorner = FindNotificationManager(context).apply {
                setCornerColor(15, typedArray.getColor(1, 0))
                roundCorner(15)
            }

            itemRoundedCorner = FindNotificationManager(context).apply {
                // The item color sits at index 0 and the list color at index 1. Both default to 0
                // when absent.
                setCornerColor(15, typedArray.getColor(0, 0))
                roundCorner(15)
            }
        } finally {
            typedArray.recycle()
        }
    }
}
