package com.samsung.android.app.find.ui.main.detail.detailview

import android.content.Context
import android.util.AttributeSet
import com.samsung.android.app.find.ui.widget.SwitchItem

/** The switch row of the device detail screen (sound, notify-when-left-behind, tracking). */
class DetailSwitchView(context: Context, set: AttributeSet?) : SwitchItem(context, set)
