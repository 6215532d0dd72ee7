package com.samsung.android.app.find.ui.main.detail.detailview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One earbud's (left, right, case) row of the battery view (battery_view, BatteryBudsBinding). */
class BatteryBudsRowView @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : LinearLayout(context, set)
